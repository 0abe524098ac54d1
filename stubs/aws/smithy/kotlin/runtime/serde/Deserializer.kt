// Stand-in for the runtime's Deserializer, written from this module's callers. One streaming reader
// serves a whole document: struct and list blocks run on the same reader, at the position it reached.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.TimestampFormat
import java.time.Instant

public interface Deserializer {
    /** Reads one object: [block] takes its fields with [findNextFieldIndex] until that gives null. */
    public fun deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> Unit)

    /** Reads one array: [block] takes its elements while [hasNextElement]; returns what [block] returns. */
    public fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T

    /** The index of the next key's field in the current object, or null at the object's end. */
    public fun findNextFieldIndex(): Int?

    public fun skipValue()

    public fun deserializeString(): String

    public fun deserializeInt(): Int

    public fun deserializeBoolean(): Boolean

    public fun deserializeInstant(format: TimestampFormat): Instant

    public fun hasNextElement(): Boolean

    /** False when the next element is null; [deserializeNull] then consumes it. */
    public fun nextHasValue(): Boolean

    public fun deserializeNull(): Nothing?
}
