package aws.sdk.kotlin.services.opsworkscm.model

/** The state of a backup. Each constant is its wire value. */
public enum class BackupStatus {
    IN_PROGRESS, OK, FAILED, DELETING;

    public companion object {
        /** The constant for a wire value; a value not listed fails with an IllegalArgumentException that names it. */
        public fun fromValue(value: String): BackupStatus = valueOf(value)
    }
}
