package aws.sdk.kotlin.services.opsworkscm.model

/** How a backup was made. Each constant is its wire value. */
public enum class BackupType {
    AUTOMATED, MANUAL;

    public companion object {
        /** The constant for a wire value; a value not listed fails with an IllegalArgumentException that names it. */
        public fun fromValue(value: String): BackupType = valueOf(value)
    }
}
