// Stand-in for the runtime's TimestampFormat: the one wire format this module reads.
package aws.smithy.kotlin.runtime.time

public enum class TimestampFormat {
    /** A JSON number of seconds since the Unix epoch, fractions allowed. */
    EPOCH_SECONDS,
}
