// Writes a CreateServer body, then reads a Server and a Backup document, as a caller of this library would.
import aws.sdk.kotlin.services.opsworkscm.model.CreateServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.EngineAttribute
import aws.sdk.kotlin.services.opsworkscm.model.Tag
import aws.sdk.kotlin.services.opsworkscm.serde.deserializeBackupDocument
import aws.sdk.kotlin.services.opsworkscm.serde.deserializeServerDocument
import aws.sdk.kotlin.services.opsworkscm.serde.serializeCreateServerOperationBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

/**
 * Builds one CreateServer request and prints the JSON body written for it, then reads a Server and
 * a Backup from JSON text and prints their members; each step stands alone and shares no state
 * with the others.
 */
fun main() {
    // Members left unset stay null and, as the serializer test shows, are left out of the body, so
    // the printed body holds only the six keys set here.
    val request = CreateServerRequest.Builder().apply {
        serverName = "automate-1"
        engine = "ChefAutomate"
        engineAttributes = listOf(
            EngineAttribute.Builder().apply { name = "CHEF_AUTOMATE_PIVOTAL_KEY"; value = "key" }.build(),
            EngineAttribute.Builder().apply { name = "CHEF_AUTOMATE_ADMIN_PASSWORD"; value = "secret" }.build(),
        )
        tags = listOf(Tag.Builder().apply { key = "team"; value = "ops" }.build())
        subnetIds = listOf("subnet-1")
        securityGroupIds = listOf("sg-1", "sg-2")
    }.build()
    println("CreateServer body: " + serializeCreateServerOperationBody(ExecutionContext(), request).decodeToString())

    // CreatedAt 1700000000.123 is read from its decimal text, giving epoch second 1700000000 plus
    // 123000000 nanoseconds; keys the text leaves out, such as Endpoint, stay null.
    val serverJson = """{"ServerName": "automate-1", "Status": "HEALTHY", "CreatedAt": 1700000000.123,
        "EngineAttributes": [{"Name": "CHEF_AUTOMATE_PIVOTAL_KEY", "Value": "key"}], "SubnetIds": ["subnet-1"]}"""
    val server = deserializeServerDocument(JsonDeserializer(serverJson.encodeToByteArray()))
    // engineAttributes is null when its key is absent, hence the safe call before map.
    println("Server: name=${server.serverName} status=${server.status} createdAt=${server.createdAt} " +
        "engineAttributes=${server.engineAttributes?.map { "${it.name}=${it.value}" }} subnetIds=${server.subnetIds}")

    // The null in SecurityGroupIds is dropped, as the deserializer test expects, so the printed
    // list is [sg-1]; a whole-number CreatedAt gives zero nanoseconds.
    val backupJson = """{"BackupId": "automate-1-20261217", "BackupType": "MANUAL", "Status": "OK", "S3DataSize": 42,
        "CreatedAt": 1700000100, "SecurityGroupIds": ["sg-1", null]}"""
    val backup = deserializeBackupDocument(JsonDeserializer(backupJson.encodeToByteArray()))
    println("Backup: id=${backup.backupId} type=${backup.backupType} status=${backup.status} " +
        "s3DataSize=${backup.s3DataSize} createdAt=${backup.createdAt} securityGroupIds=${backup.securityGroupIds}")
}
