/*
 * Turns one JSON object describing a backup into a Backup value. It builds a field descriptor for
 * each JSON member name and registers them all in one object descriptor. It then walks the
 * object's members in whatever order they arrive and sends each one, by its descriptor index, to
 * the matching builder property. Enum members are mapped from their string form, CreatedAt is read
 * as epoch seconds, and both string lists drop null elements. Once the loop ends, correctErrors is
 * called on the builder, and then build produces the result.
 */
package aws.sdk.kotlin.services.opsworkscm.serde

import aws.sdk.kotlin.services.opsworkscm.model.Backup
import aws.sdk.kotlin.services.opsworkscm.model.BackupStatus
import aws.sdk.kotlin.services.opsworkscm.model.BackupType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Expects the deserializer to be positioned at the backup object. A member missing from the input
 * is never assigned here, so its builder property keeps whatever value the builder starts with.
 */
internal fun deserializeBackupDocument(deserializer: Deserializer): Backup {
    val builder = Backup.Builder()
    // These descriptors are created again on every call. The when below matches on each
    // descriptor's index, so a new member needs both a descriptor here and a field() registration
    // in OBJ_DESCRIPTOR before its branch can be reached.
    val BACKUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BackupArn"))
    val BACKUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BackupId"))
    val BACKUPTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BackupType"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ENGINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Engine"))
    val ENGINEMODEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EngineModel"))
    val ENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EngineVersion"))
    val INSTANCEPROFILEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceProfileArn"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceType"))
    val KEYPAIR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyPair"))
    val PREFERREDBACKUPWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredBackupWindow"))
    val PREFERREDMAINTENANCEWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredMaintenanceWindow"))
    val S3DATASIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("S3DataSize"))
    val S3DATAURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3DataUrl"))
    val S3LOGURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3LogUrl"))
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SecurityGroupIds"))
    val SERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerName"))
    val SERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceRoleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusDescription"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
    val TOOLSVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ToolsVersion"))
    val USERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserArn"))
    // The object descriptor tells deserializeStruct which JSON member names this object
    // recognizes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BACKUPARN_DESCRIPTOR)
        field(BACKUPID_DESCRIPTOR)
        field(BACKUPTYPE_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENGINE_DESCRIPTOR)
        field(ENGINEMODEL_DESCRIPTOR)
        field(ENGINEVERSION_DESCRIPTOR)
        field(INSTANCEPROFILEARN_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(KEYPAIR_DESCRIPTOR)
        field(PREFERREDBACKUPWINDOW_DESCRIPTOR)
        field(PREFERREDMAINTENANCEWINDOW_DESCRIPTOR)
        field(S3DATASIZE_DESCRIPTOR)
        field(S3DATAURL_DESCRIPTOR)
        field(S3LOGURL_DESCRIPTOR)
        field(SECURITYGROUPIDS_DESCRIPTOR)
        field(SERVERNAME_DESCRIPTOR)
        field(SERVICEROLEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSDESCRIPTION_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(TOOLSVERSION_DESCRIPTOR)
        field(USERARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads members until findNextFieldIndex returns null. If a member appears twice, the
        // later assignment replaces the earlier one.
        loop@while (true) {
            when (findNextFieldIndex()) {
                BACKUPARN_DESCRIPTOR.index -> builder.backupArn = deserializeString()
                BACKUPID_DESCRIPTOR.index -> builder.backupId = deserializeString()
                // The enum arrives as a string, and BackupType.fromValue maps that raw text to the
                // type.
                BACKUPTYPE_DESCRIPTOR.index -> builder.backupType = BackupType.fromValue(deserializeString())
                // CreatedAt must be a numeric count of seconds since the epoch, not a formatted
                // date string.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENGINE_DESCRIPTOR.index -> builder.engine = deserializeString()
                ENGINEMODEL_DESCRIPTOR.index -> builder.engineModel = deserializeString()
                ENGINEVERSION_DESCRIPTOR.index -> builder.engineVersion = deserializeString()
                INSTANCEPROFILEARN_DESCRIPTOR.index -> builder.instanceProfileArn = deserializeString()
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                KEYPAIR_DESCRIPTOR.index -> builder.keyPair = deserializeString()
                PREFERREDBACKUPWINDOW_DESCRIPTOR.index -> builder.preferredBackupWindow = deserializeString()
                PREFERREDMAINTENANCEWINDOW_DESCRIPTOR.index -> builder.preferredMaintenanceWindow = deserializeString()
                // S3DataSize is read as an Int.
                S3DATASIZE_DESCRIPTOR.index -> builder.s3DataSize = deserializeInt()
                S3DATAURL_DESCRIPTOR.index -> builder.s3DataUrl = deserializeString()
                S3LOGURL_DESCRIPTOR.index -> builder.s3LogUrl = deserializeString()
                SECURITYGROUPIDS_DESCRIPTOR.index -> builder.securityGroupIds =
                    deserializer.deserializeList(SECURITYGROUPIDS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while(hasNextElement()) {
                            // When the next element is JSON null, deserializeNull consumes it so
                            // that hasNextElement moves on to the element after it. The null is
                            // then left out, so ["a", null, "b"] becomes a two-element list [a,
                            // b].
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); null }
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                        col0
                    }
                SERVERNAME_DESCRIPTOR.index -> builder.serverName = deserializeString()
                SERVICEROLEARN_DESCRIPTOR.index -> builder.serviceRoleArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = BackupStatus.fromValue(deserializeString())
                STATUSDESCRIPTION_DESCRIPTOR.index -> builder.statusDescription = deserializeString()
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds =
                    deserializer.deserializeList(SUBNETIDS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while(hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); null }
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                        col0
                    }
                TOOLSVERSION_DESCRIPTOR.index -> builder.toolsVersion = deserializeString()
                USERARN_DESCRIPTOR.index -> builder.userArn = deserializeString()
                // A null index means the object has no more members, so the loop exits.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after every member has been read, so it sees the builder's final
    // state just before build.
    builder.correctErrors()
    return builder.build()
}
