/*
 * Turns a CreateServerRequest into the JSON request body for the CreateServer operation. A single
 * function first builds a field descriptor for each request member and registers them in one
 * object descriptor. It then writes one JSON object through a fresh JsonSerializer, emitting only
 * the members that are set. Scalars go through field, and string lists are written element by
 * element. Engine attributes and tags are handed, element by element, to
 * serializeEngineAttributeDocument and serializeTagDocument, which write into the same serializer.
 */
package aws.sdk.kotlin.services.opsworkscm.serde

import aws.sdk.kotlin.services.opsworkscm.model.CreateServerRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Creates its own serializer on every call, so calls share no state, and returns the finished
 * bytes of one JSON object.
 */
internal fun serializeCreateServerOperationBody(context: ExecutionContext, input: CreateServerRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a SerialKind with the JSON key that appears on the wire, so renaming a
    // string here renames the key in the request body.
    val ASSOCIATEPUBLICIPADDRESS_DESC = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AssociatePublicIpAddress"))
    val BACKUPID_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BackupId"))
    val BACKUPRETENTIONCOUNT_DESC = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BackupRetentionCount"))
    val CUSTOMCERTIFICATE_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomCertificate"))
    val CUSTOMDOMAIN_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomDomain"))
    val CUSTOMPRIVATEKEY_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomPrivateKey"))
    val DISABLEAUTOMATEDBACKUP_DESC = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DisableAutomatedBackup"))
    val ENGINE_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Engine"))
    // Marked as List because the member is a collection; its elements are written inside the
    // listField block further down.
    val ENGINEATTRIBUTES_DESC = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EngineAttributes"))
    val ENGINEMODEL_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EngineModel"))
    val ENGINEVERSION_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EngineVersion"))
    val INSTANCEPROFILEARN_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceProfileArn"))
    val INSTANCETYPE_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceType"))
    val KEYPAIR_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KeyPair"))
    val PREFERREDBACKUPWINDOW_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredBackupWindow"))
    val PREFERREDMAINTENANCEWINDOW_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredMaintenanceWindow"))
    val SECURITYGROUPIDS_DESC = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SecurityGroupIds"))
    val SERVERNAME_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerName"))
    val SERVICEROLEARN_DESC = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceRoleArn"))
    val SUBNETIDS_DESC = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
    val TAGS_DESC = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // Registers all 21 descriptors, which makes this object descriptor the one handed to
    // serializeStruct below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSOCIATEPUBLICIPADDRESS_DESC)
        field(BACKUPID_DESC)
        field(BACKUPRETENTIONCOUNT_DESC)
        field(CUSTOMCERTIFICATE_DESC)
        field(CUSTOMDOMAIN_DESC)
        field(CUSTOMPRIVATEKEY_DESC)
        field(DISABLEAUTOMATEDBACKUP_DESC)
        field(ENGINE_DESC)
        field(ENGINEATTRIBUTES_DESC)
        field(ENGINEMODEL_DESC)
        field(ENGINEVERSION_DESC)
        field(INSTANCEPROFILEARN_DESC)
        field(INSTANCETYPE_DESC)
        field(KEYPAIR_DESC)
        field(PREFERREDBACKUPWINDOW_DESC)
        field(PREFERREDMAINTENANCEWINDOW_DESC)
        field(SECURITYGROUPIDS_DESC)
        field(SERVERNAME_DESC)
        field(SERVICEROLEARN_DESC)
        field(SUBNETIDS_DESC)
        field(TAGS_DESC)
    }

    // serializeStruct opens the object, runs this block and closes it, so the order of the calls
    // below sets the key order. For example, if only engine and serverName are set, the output
    // holds just Engine and then ServerName.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // With ?.let, a null member leaves its key out instead of writing JSON null, while a set
        // false or 0 is still written.
        input.associatePublicIpAddress?.let { field(ASSOCIATEPUBLICIPADDRESS_DESC, it) }
        input.backupId?.let { field(BACKUPID_DESC, it) }
        input.backupRetentionCount?.let { field(BACKUPRETENTIONCOUNT_DESC, it) }
        input.customCertificate?.let { field(CUSTOMCERTIFICATE_DESC, it) }
        input.customDomain?.let { field(CUSTOMDOMAIN_DESC, it) }
        input.customPrivateKey?.let { field(CUSTOMPRIVATEKEY_DESC, it) }
        input.disableAutomatedBackup?.let { field(DISABLEAUTOMATEDBACKUP_DESC, it) }
        input.engine?.let { field(ENGINE_DESC, it) }
        // Only null skips the key, so an empty list still produces "EngineAttributes": [].
        if (input.engineAttributes != null) {
    listField(ENGINEATTRIBUTES_DESC) {
        for (el0 in input.engineAttributes) {
            // Wraps each attribute so that serializeEngineAttributeDocument writes it as a nested
            // object inside the array.
            serializeSdkSerializable(el0.asSdkSerializable(::serializeEngineAttributeDocument))
        }
    }
}
        input.engineModel?.let { field(ENGINEMODEL_DESC, it) }
        input.engineVersion?.let { field(ENGINEVERSION_DESC, it) }
        input.instanceProfileArn?.let { field(INSTANCEPROFILEARN_DESC, it) }
        input.instanceType?.let { field(INSTANCETYPE_DESC, it) }
        input.keyPair?.let { field(KEYPAIR_DESC, it) }
        input.preferredBackupWindow?.let { field(PREFERREDBACKUPWINDOW_DESC, it) }
        input.preferredMaintenanceWindow?.let { field(PREFERREDMAINTENANCEWINDOW_DESC, it) }
        if (input.securityGroupIds != null) {
    listField(SECURITYGROUPIDS_DESC) {
        // Writes each id as a JSON string in list order and keeps any duplicates.
        for (el0 in input.securityGroupIds) {
            serializeString(el0)
        }
    }
}
        input.serverName?.let { field(SERVERNAME_DESC, it) }
        input.serviceRoleArn?.let { field(SERVICEROLEARN_DESC, it) }
        if (input.subnetIds != null) {
    listField(SUBNETIDS_DESC) {
        for (el0 in input.subnetIds) {
            serializeString(el0)
        }
    }
}
        // Uses the same pattern as the engine attributes, with serializeTagDocument writing each
        // tag as a nested object.
        if (input.tags != null) {
    listField(TAGS_DESC) {
        for (el0 in input.tags) {
            serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
        }
    }
}
    }
    // Read only after serializeStruct has returned, so the bytes hold the whole closed object.
    return serializer.toByteArray()
}
