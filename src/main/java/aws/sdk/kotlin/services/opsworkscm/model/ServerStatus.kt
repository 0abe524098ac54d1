package aws.sdk.kotlin.services.opsworkscm.model

/** The state of a server. Each constant is its wire value. */
public enum class ServerStatus {
    BACKING_UP, CONNECTION_LOST, CREATING, DELETING, MODIFYING, FAILED, HEALTHY, RUNNING, RESTORING, SETUP, UNDER_MAINTENANCE, UNHEALTHY, TERMINATED;

    public companion object {
        /** The constant for a wire value; a value not listed fails with an IllegalArgumentException that names it. */
        public fun fromValue(value: String): ServerStatus = valueOf(value)
    }
}
