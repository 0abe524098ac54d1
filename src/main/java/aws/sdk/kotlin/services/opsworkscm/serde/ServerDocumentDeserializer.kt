/*
 * Reads one JSON object into a Server model. Each known JSON key gets a field descriptor, and all
 * of them are registered in one object descriptor. The deserializer then walks the object key by
 * key and routes each key's index to a typed read that sets the matching builder property. List
 * fields are collected element by element, and engine attributes are delegated to
 * deserializeEngineAttributeDocument. Once the object ends, the builder is passed through
 * correctErrors and then built.
 */
package aws.sdk.kotlin.services.opsworkscm.serde

import aws.sdk.kotlin.services.opsworkscm.model.EngineAttribute
import aws.sdk.kotlin.services.opsworkscm.model.MaintenanceStatus
import aws.sdk.kotlin.services.opsworkscm.model.Server
import aws.sdk.kotlin.services.opsworkscm.model.ServerStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The deserializer must be positioned at a JSON object. Keys missing from the input leave their
 * builder properties untouched until correctErrors runs.
 */
public fun deserializeServerDocument(deserializer: Deserializer): Server {
    val builder = Server.Builder()
    // Each descriptor pairs a serial kind with the exact wire key. A key that differs in spelling
    // or case matches nothing and falls through to skipValue below.
    val ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AssociatePublicIpAddress"))
    val BACKUPRETENTIONCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BackupRetentionCount"))
    val CLOUDFORMATIONSTACKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CloudFormationStackArn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val CUSTOMDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomDomain"))
    val DISABLEAUTOMATEDBACKUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DisableAutomatedBackup"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Endpoint"))
    val ENGINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Engine"))
    val ENGINEATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EngineAttributes"))
    val ENGINEMODEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EngineModel"))
    val ENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EngineVersion"))
    val INSTANCEPROFILEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceProfileArn"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceType"))
    val KEYPAIR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyPair"))
    val MAINTENANCESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MaintenanceStatus"))
    val PREFERREDBACKUPWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredBackupWindow"))
    val PREFERREDMAINTENANCEWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredMaintenanceWindow"))
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SecurityGroupIds"))
    val SERVERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerArn"))
    val SERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerName"))
    val SERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceRoleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusReason"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))

    // Calling field() here gives each descriptor the index that findNextFieldIndex reports. A
    // descriptor used in a branch but left out of this block would never match an incoming key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR)
        field(BACKUPRETENTIONCOUNT_DESCRIPTOR)
        field(CLOUDFORMATIONSTACKARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CUSTOMDOMAIN_DESCRIPTOR)
        field(DISABLEAUTOMATEDBACKUP_DESCRIPTOR)
        field(ENDPOINT_DESCRIPTOR)
        field(ENGINE_DESCRIPTOR)
        field(ENGINEATTRIBUTES_DESCRIPTOR)
        field(ENGINEMODEL_DESCRIPTOR)
        field(ENGINEVERSION_DESCRIPTOR)
        field(INSTANCEPROFILEARN_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(KEYPAIR_DESCRIPTOR)
        field(MAINTENANCESTATUS_DESCRIPTOR)
        field(PREFERREDBACKUPWINDOW_DESCRIPTOR)
        field(PREFERREDMAINTENANCEWINDOW_DESCRIPTOR)
        field(SECURITYGROUPIDS_DESCRIPTOR)
        field(SERVERARN_DESCRIPTOR)
        field(SERVERNAME_DESCRIPTOR)
        field(SERVICEROLEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
    }

    // deserializeStruct opens the object and runs this block as a field iterator. The loop keeps
    // pulling keys until the iterator reports the object's end.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys that are not registered yield an index that no branch names, so the else branch
            // skips their whole value, nested content included, and parsing continues.
            when(findNextFieldIndex()) {
                ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR.index -> builder.associatePublicIpAddress = deserializeBoolean()
                BACKUPRETENTIONCOUNT_DESCRIPTOR.index -> builder.backupRetentionCount = deserializeInt()
                CLOUDFORMATIONSTACKARN_DESCRIPTOR.index -> builder.cloudFormationStackArn = deserializeString()
                // CreatedAt arrives as a count of seconds since the Unix epoch, so 60 decodes to
                // one minute past the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CUSTOMDOMAIN_DESCRIPTOR.index -> builder.customDomain = deserializeString()
                DISABLEAUTOMATEDBACKUP_DESCRIPTOR.index -> builder.disableAutomatedBackup = deserializeBoolean()
                ENDPOINT_DESCRIPTOR.index -> builder.endpoint = deserializeString()
                ENGINE_DESCRIPTOR.index -> builder.engine = deserializeString()
                // buildList assigns a freshly built list. If the key appears twice, the later list
                // replaces the earlier one rather than extending it.
                ENGINEATTRIBUTES_DESCRIPTOR.index -> builder.engineAttributes =  buildList<EngineAttribute> {
                            deserializeList(ENGINEATTRIBUTES_DESCRIPTOR) {
                                while (hasNextElement()) {
                                    // A JSON null element must still be consumed with
                                    // deserializeNull so the reader moves past it. It is then
                                    // dropped, so [a, null, b] yields a two-element list.
                                    val el0 = if (nextHasValue()) {
                                        // The outer deserializer is passed in, so the nested
                                        // object is read from the current position in the same
                                        // input stream.
                                        deserializeEngineAttributeDocument(deserializer)
                                    } else {
                                        deserializeNull()
                                        null
                                    }
                                    if (el0 != null) { add(el0) }
                                }
                            }
                        }
                ENGINEMODEL_DESCRIPTOR.index -> builder.engineModel = deserializeString()
                ENGINEVERSION_DESCRIPTOR.index -> builder.engineVersion = deserializeString()
                INSTANCEPROFILEARN_DESCRIPTOR.index -> builder.instanceProfileArn = deserializeString()
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                KEYPAIR_DESCRIPTOR.index -> builder.keyPair = deserializeString()
                // The enum travels as its string form and is converted with
                // MaintenanceStatus.fromValue before being stored.
                MAINTENANCESTATUS_DESCRIPTOR.index -> builder.maintenanceStatus = deserializeString().let { MaintenanceStatus.fromValue(it) }
                PREFERREDBACKUPWINDOW_DESCRIPTOR.index -> builder.preferredBackupWindow = deserializeString()
                PREFERREDMAINTENANCEWINDOW_DESCRIPTOR.index -> builder.preferredMaintenanceWindow = deserializeString()
                // The null-dropping rule from engine attributes applies here too, so ["sg-1",
                // null] becomes a one-element list containing "sg-1".
                SECURITYGROUPIDS_DESCRIPTOR.index -> builder.securityGroupIds =  buildList<String> {
                            deserializeList(SECURITYGROUPIDS_DESCRIPTOR) {
                                while (hasNextElement()) {
                                    val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
                                    if (el0 != null) { add(el0) }
                                }
                            }
                        }
                SERVERARN_DESCRIPTOR.index -> builder.serverArn = deserializeString()
                SERVERNAME_DESCRIPTOR.index -> builder.serverName = deserializeString()
                SERVICEROLEARN_DESCRIPTOR.index -> builder.serviceRoleArn = deserializeString()
                // Status is likewise read as a string and mapped through ServerStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ServerStatus.fromValue(it) }
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                // Subnet IDs follow the same pattern, and null entries never reach the list.
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds =  buildList<String> {
                            deserializeList(SUBNETIDS_DESCRIPTOR) {
                                while (hasNextElement()) {
                                    val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
                                    if (el0 != null) { add(el0) }
                                }
                            }
                        }
                // A null index marks the end of the object. The label makes break leave the while
                // loop instead of only the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after every field has been read, so any adjustment it makes sees the final
    // parsed values. build then turns the builder into the returned Server.
    builder.correctErrors()
    return builder.build()
}
