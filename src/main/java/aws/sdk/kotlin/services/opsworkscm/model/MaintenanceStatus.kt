package aws.sdk.kotlin.services.opsworkscm.model

/** The result of a server's last maintenance. Each constant is its wire value. */
public enum class MaintenanceStatus {
    SUCCESS, FAILED;

    public companion object {
        /** The constant for a wire value; a value not listed fails with an IllegalArgumentException that names it. */
        public fun fromValue(value: String): MaintenanceStatus = valueOf(value)
    }
}
