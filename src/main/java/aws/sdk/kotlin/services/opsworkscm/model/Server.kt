/*
 * Holds one server record as read from a JSON document. Construction goes only through the
 * Builder, whose vars all start null. build copies each var into a val once, and correctErrors
 * returns the builder unchanged because no member is required. The deserializer test expects an
 * unknown key to be skipped even when it nests objects or arrays, a key with a null value to leave
 * its member null, and a key given twice to keep its later value.
 */
package aws.sdk.kotlin.services.opsworkscm.model

import java.time.Instant

/** A server, as a Server document describes it. */
public class Server private constructor(builder: Builder) {
    public val associatePublicIpAddress: Boolean? = builder.associatePublicIpAddress
    public val backupRetentionCount: Int? = builder.backupRetentionCount
    public val cloudFormationStackArn: String? = builder.cloudFormationStackArn
    /**
     * Epoch seconds, integer or fractional; 1700000000 gives zero nanoseconds.
     */
    public val createdAt: Instant? = builder.createdAt
    public val customDomain: String? = builder.customDomain
    public val disableAutomatedBackup: Boolean? = builder.disableAutomatedBackup
    public val endpoint: String? = builder.endpoint
    public val engine: String? = builder.engine
    /**
     * Null entries in the array are dropped, so [null, {"Name": "n"}, null] gives one attribute;
     * keys inside an entry other than Name and Value are skipped.
     */
    public val engineAttributes: List<EngineAttribute>? = builder.engineAttributes
    public val engineModel: String? = builder.engineModel
    public val engineVersion: String? = builder.engineVersion
    public val instanceProfileArn: String? = builder.instanceProfileArn
    public val instanceType: String? = builder.instanceType
    public val keyPair: String? = builder.keyPair
    public val maintenanceStatus: MaintenanceStatus? = builder.maintenanceStatus
    public val preferredBackupWindow: String? = builder.preferredBackupWindow
    public val preferredMaintenanceWindow: String? = builder.preferredMaintenanceWindow
    public val securityGroupIds: List<String>? = builder.securityGroupIds
    public val serverArn: String? = builder.serverArn
    public val serverName: String? = builder.serverName
    public val serviceRoleArn: String? = builder.serviceRoleArn
    /**
     * A wire value not listed in ServerStatus, such as SLEEPING, makes reading the whole document
     * fail with an IllegalArgumentException naming it, rather than leaving this null.
     */
    public val status: ServerStatus? = builder.status
    public val statusReason: String? = builder.statusReason
    /**
     * As with the other lists, ["a", null, "b"] gives [a, b].
     */
    public val subnetIds: List<String>? = builder.subnetIds

    public class Builder {
        public var associatePublicIpAddress: Boolean? = null
        public var backupRetentionCount: Int? = null
        public var cloudFormationStackArn: String? = null
        public var createdAt: Instant? = null
        public var customDomain: String? = null
        public var disableAutomatedBackup: Boolean? = null
        public var endpoint: String? = null
        public var engine: String? = null
        public var engineAttributes: List<EngineAttribute>? = null
        public var engineModel: String? = null
        public var engineVersion: String? = null
        public var instanceProfileArn: String? = null
        public var instanceType: String? = null
        public var keyPair: String? = null
        public var maintenanceStatus: MaintenanceStatus? = null
        public var preferredBackupWindow: String? = null
        public var preferredMaintenanceWindow: String? = null
        public var securityGroupIds: List<String>? = null
        public var serverArn: String? = null
        public var serverName: String? = null
        public var serviceRoleArn: String? = null
        public var status: ServerStatus? = null
        public var statusReason: String? = null
        public var subnetIds: List<String>? = null

        public fun build(): Server = Server(this)

        /** Run after a document is read: no member is required, so there is nothing to fill in. */
        internal fun correctErrors(): Builder = this
    }
}
