/*
 * Checks that Server and Backup documents are read into their model objects, parsing JSON text
 * through a fresh JsonDeserializer each time. Two cases set every member and compare all of them
 * at once as a list in declaration order, so one failure message shows every mismatch. Other cases
 * cover null array entries, unknown and repeated keys, null values, fractional timestamps and a
 * status value that its enum does not list.
 */
package aws.sdk.kotlin.services.opsworkscm.serde

import aws.sdk.kotlin.services.opsworkscm.model.Backup
import aws.sdk.kotlin.services.opsworkscm.model.BackupStatus
import aws.sdk.kotlin.services.opsworkscm.model.BackupType
import aws.sdk.kotlin.services.opsworkscm.model.MaintenanceStatus
import aws.sdk.kotlin.services.opsworkscm.model.Server
import aws.sdk.kotlin.services.opsworkscm.model.ServerStatus
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class DocumentDeserializerTest {
    /**
     * Each reader holds a single document, so a fresh one is made per call.
     */
    private fun backup(json: String): Backup = deserializeBackupDocument(JsonDeserializer(json.encodeToByteArray()))

    private fun server(json: String): Server = deserializeServerDocument(JsonDeserializer(json.encodeToByteArray()))

    @Test
    fun readsEveryBackupMember() {
        val b = backup(
            """{"BackupArn": "ba", "BackupId": "bi", "BackupType": "MANUAL", "CreatedAt": 1700000000.123, "Description": "de",
            "Engine": "en", "EngineModel": "em", "EngineVersion": "ev", "InstanceProfileArn": "ipa", "InstanceType": "it",
            "KeyPair": "kp", "PreferredBackupWindow": "pbw", "PreferredMaintenanceWindow": "pmw", "S3DataSize": 42,
            "S3DataUrl": "sdu", "S3LogUrl": "slu", "SecurityGroupIds": ["sg-1", "sg-2"], "ServerName": "sn",
            "ServiceRoleArn": "sra", "Status": "DELETING", "StatusDescription": "sd", "SubnetIds": ["subnet-1"],
            "ToolsVersion": "tv", "UserArn": "ua"}""",
        )
        // CreatedAt 1700000000.123 is expected as second 1700000000 plus 123000000 nanoseconds,
        // which reading through a Double would not give exactly.
        assertEquals(
            listOf("ba", "bi", BackupType.MANUAL, Instant.ofEpochSecond(1700000000, 123_000_000), "de", "en", "em", "ev", "ipa", "it",
                "kp", "pbw", "pmw", 42, "sdu", "slu", listOf("sg-1", "sg-2"), "sn", "sra", BackupStatus.DELETING, "sd",
                listOf("subnet-1"), "tv", "ua"),
            with(b) {
                // This list must match the expected list above one for one, so adding a member
                // means adding it to both.
                listOf(backupArn, backupId, backupType, createdAt, description, engine, engineModel, engineVersion,
                    instanceProfileArn, instanceType, keyPair, preferredBackupWindow, preferredMaintenanceWindow, s3DataSize,
                    s3DataUrl, s3LogUrl, securityGroupIds, serverName, serviceRoleArn, status, statusDescription, subnetIds,
                    toolsVersion, userArn)
            },
        )
    }

    @Test
    fun readsEveryServerMember() {
        val s = server(
            """{"AssociatePublicIpAddress": true, "BackupRetentionCount": 7, "CloudFormationStackArn": "cfs",
            "CreatedAt": 1700000000, "CustomDomain": "cd", "DisableAutomatedBackup": false, "Endpoint": "ep", "Engine": "en",
            "EngineAttributes": [{"Name": "n1", "Value": "v1"}, {"Name": "n2", "Value": "v2"}], "EngineModel": "em",
            "EngineVersion": "ev", "InstanceProfileArn": "ipa", "InstanceType": "it", "KeyPair": "kp",
            "MaintenanceStatus": "FAILED", "PreferredBackupWindow": "pbw", "PreferredMaintenanceWindow": "pmw",
            "SecurityGroupIds": ["sg-1"], "ServerArn": "sa", "ServerName": "sn", "ServiceRoleArn": "sra",
            "Status": "UNDER_MAINTENANCE", "StatusReason": "sr", "SubnetIds": ["subnet-1", "subnet-2"]}""",
        )
        // EngineAttributes is compared as name=value strings, since EngineAttribute has no
        // value-based equals.
        assertEquals(
            listOf(true, 7, "cfs", Instant.ofEpochSecond(1700000000), "cd", false, "ep", "en", listOf("n1=v1", "n2=v2"),
                "em", "ev", "ipa", "it", "kp", MaintenanceStatus.FAILED, "pbw", "pmw", listOf("sg-1"), "sa", "sn", "sra",
                ServerStatus.UNDER_MAINTENANCE, "sr", listOf("subnet-1", "subnet-2")),
            with(s) {
                listOf(associatePublicIpAddress, backupRetentionCount, cloudFormationStackArn, createdAt, customDomain,
                    disableAutomatedBackup, endpoint, engine, engineAttributes?.map { "${it.name}=${it.value}" }, engineModel,
                    engineVersion, instanceProfileArn, instanceType, keyPair, maintenanceStatus, preferredBackupWindow,
                    preferredMaintenanceWindow, securityGroupIds, serverArn, serverName, serviceRoleArn, status, statusReason,
                    subnetIds)
            },
        )
    }

    @Test
    fun dropsNullListEntries() {
        // The Server case covers string lists and a list of objects, with nulls first, in between
        // and last.
        val s = server("""{"SubnetIds": ["a", null, "b"], "SecurityGroupIds": [null], "EngineAttributes": [null, {"Name": "n"}, null]}""")
        assertEquals(listOf("a", "b"), s.subnetIds)
        // A list of only nulls gives an empty list, not null.
        assertEquals(emptyList(), s.securityGroupIds)
        assertEquals(listOf("n"), s.engineAttributes?.map { it.name })
        // Backup has no EngineAttributes member, so only its string lists are checked.
        val b = backup("""{"SubnetIds": ["a", null, "b"], "SecurityGroupIds": [null]}""")
        assertEquals(listOf("a", "b"), b.subnetIds)
        assertEquals(emptyList(), b.securityGroupIds)
    }

    @Test
    fun skipsUnknownKeysKeepsTheLaterOfARepeatedKeyAndPassesOverNull() {
        val s = server(
            """{"Unknown": {"a": [1, {"ServerName": "x"}]}, "Other": [[2], {}], "ServerName": "first", "Endpoint": null,
            "EngineAttributes": [{"Extra": {"Name": "x"}, "Name": "n"}], "ServerName": "second", "KeyPair": "kp"}""",
        )
        // ServerName appears twice, and the later value wins.
        assertEquals("second", s.serverName)
        assertEquals("kp", s.keyPair)
        // "Endpoint": null leaves the member null instead of failing on the null.
        assertNull(s.endpoint)
        assertEquals("n", s.engineAttributes?.single()?.name)
    }

    @Test
    fun readsFractionalCreatedAtExactly() {
        // 1.5 splits into 1 whole second and 500000000 nanoseconds.
        assertEquals(Instant.ofEpochSecond(1, 500_000_000), backup("""{"CreatedAt": 1.5}""").createdAt)
    }

    @Test
    fun failsOnEnumValueNotListed() {
        // SLEEPING is not a ServerStatus constant, so reading fails, and the message must name the
        // value.
        val e = assertFailsWith<IllegalArgumentException> { server("""{"Status": "SLEEPING"}""") }
        // message is nullable, so orEmpty turns a missing message into an empty string, which then
        // fails the check.
        assertTrue("SLEEPING" in e.message.orEmpty())
    }
}
