/*
 * Carries the input of a CreateServer call, which the operation serializer writes as one JSON
 * object. The serializer test expects keys in the order the members are declared here, which is
 * alphabetical, whatever order a caller sets them in. A member left null is left out, while an
 * empty list is still written as []. Objects are built only through the Builder, whose vars all
 * start null, and build takes each var once into a val without checking any of them.
 */
package aws.sdk.kotlin.services.opsworkscm.model

/** The input of the CreateServer operation. */
public class CreateServerRequest private constructor(builder: Builder) {
    public val associatePublicIpAddress: Boolean? = builder.associatePublicIpAddress
    public val backupId: String? = builder.backupId
    public val backupRetentionCount: Int? = builder.backupRetentionCount
    public val customCertificate: String? = builder.customCertificate
    public val customDomain: String? = builder.customDomain
    public val customPrivateKey: String? = builder.customPrivateKey
    public val disableAutomatedBackup: Boolean? = builder.disableAutomatedBackup
    public val engine: String? = builder.engine
    /**
     * Each entry becomes an object holding its Name and Value keys, with only the set ones
     * written; a quote inside a value is escaped, so v"1 becomes "v\"1".
     */
    public val engineAttributes: List<EngineAttribute>? = builder.engineAttributes
    public val engineModel: String? = builder.engineModel
    public val engineVersion: String? = builder.engineVersion
    public val instanceProfileArn: String? = builder.instanceProfileArn
    public val instanceType: String? = builder.instanceType
    public val keyPair: String? = builder.keyPair
    public val preferredBackupWindow: String? = builder.preferredBackupWindow
    public val preferredMaintenanceWindow: String? = builder.preferredMaintenanceWindow
    public val securityGroupIds: List<String>? = builder.securityGroupIds
    public val serverName: String? = builder.serverName
    public val serviceRoleArn: String? = builder.serviceRoleArn
    public val subnetIds: List<String>? = builder.subnetIds
    /**
     * A Tag with only its key set is written as {"Key":"k"}.
     */
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var associatePublicIpAddress: Boolean? = null
        public var backupId: String? = null
        public var backupRetentionCount: Int? = null
        public var customCertificate: String? = null
        public var customDomain: String? = null
        public var customPrivateKey: String? = null
        public var disableAutomatedBackup: Boolean? = null
        public var engine: String? = null
        public var engineAttributes: List<EngineAttribute>? = null
        public var engineModel: String? = null
        public var engineVersion: String? = null
        public var instanceProfileArn: String? = null
        public var instanceType: String? = null
        public var keyPair: String? = null
        public var preferredBackupWindow: String? = null
        public var preferredMaintenanceWindow: String? = null
        public var securityGroupIds: List<String>? = null
        public var serverName: String? = null
        public var serviceRoleArn: String? = null
        public var subnetIds: List<String>? = null
        public var tags: List<Tag>? = null

        public fun build(): CreateServerRequest = CreateServerRequest(this)
    }
}
