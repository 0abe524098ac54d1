/*
 * Holds one backup record as read from a JSON document. A Backup is made only through its Builder,
 * because the constructor is private. Every Builder var starts null, and build copies each one
 * into a matching val once, so reassigning a var afterwards leaves an already built Backup as it
 * was. No member is required: a key missing from the document leaves its member null, and
 * correctErrors returns the builder unchanged.
 */
package aws.sdk.kotlin.services.opsworkscm.model

import java.time.Instant

/** A backup of a server, as a Backup document describes it. */
public class Backup private constructor(builder: Builder) {
    public val backupArn: String? = builder.backupArn
    public val backupId: String? = builder.backupId
    public val backupType: BackupType? = builder.backupType
    /**
     * Read from an epoch-seconds number with its fraction kept exactly to the nanosecond:
     * CreatedAt 1700000000.123 gives second 1700000000 and 123000000 nanoseconds.
     */
    public val createdAt: Instant? = builder.createdAt
    public val description: String? = builder.description
    public val engine: String? = builder.engine
    public val engineModel: String? = builder.engineModel
    public val engineVersion: String? = builder.engineVersion
    public val instanceProfileArn: String? = builder.instanceProfileArn
    public val instanceType: String? = builder.instanceType
    public val keyPair: String? = builder.keyPair
    public val preferredBackupWindow: String? = builder.preferredBackupWindow
    public val preferredMaintenanceWindow: String? = builder.preferredMaintenanceWindow
    public val s3DataSize: Int? = builder.s3DataSize
    public val s3DataUrl: String? = builder.s3DataUrl
    public val s3LogUrl: String? = builder.s3LogUrl
    /**
     * The deserializer test expects null array entries to be dropped, so [null] gives an empty
     * list rather than null.
     */
    public val securityGroupIds: List<String>? = builder.securityGroupIds
    public val serverName: String? = builder.serverName
    public val serviceRoleArn: String? = builder.serviceRoleArn
    public val status: BackupStatus? = builder.status
    public val statusDescription: String? = builder.statusDescription
    public val subnetIds: List<String>? = builder.subnetIds
    public val toolsVersion: String? = builder.toolsVersion
    public val userArn: String? = builder.userArn

    /**
     * Each var may be set in any order and any number of times; only the values present when build
     * runs reach the Backup.
     */
    public class Builder {
        public var backupArn: String? = null
        public var backupId: String? = null
        public var backupType: BackupType? = null
        public var createdAt: Instant? = null
        public var description: String? = null
        public var engine: String? = null
        public var engineModel: String? = null
        public var engineVersion: String? = null
        public var instanceProfileArn: String? = null
        public var instanceType: String? = null
        public var keyPair: String? = null
        public var preferredBackupWindow: String? = null
        public var preferredMaintenanceWindow: String? = null
        public var s3DataSize: Int? = null
        public var s3DataUrl: String? = null
        public var s3LogUrl: String? = null
        public var securityGroupIds: List<String>? = null
        public var serverName: String? = null
        public var serviceRoleArn: String? = null
        public var status: BackupStatus? = null
        public var statusDescription: String? = null
        public var subnetIds: List<String>? = null
        public var toolsVersion: String? = null
        public var userArn: String? = null

        /**
         * Checks nothing, so a Backup with every member null is valid.
         */
        public fun build(): Backup = Backup(this)

        /** Run after a document is read: no member is required, so there is nothing to fill in. */
        internal fun correctErrors(): Builder = this
    }
}
