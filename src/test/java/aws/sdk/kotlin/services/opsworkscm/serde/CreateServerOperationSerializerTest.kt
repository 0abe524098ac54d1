/*
 * Checks the JSON body written for a CreateServer request by comparing it with exact expected
 * text, so key order and spacing matter as much as values. One case sets every member and expects
 * all keys in declaration order with no whitespace. The other checks that unset members and unset
 * Tag fields are left out and that an empty list is still written.
 */
package aws.sdk.kotlin.services.opsworkscm.serde

import aws.sdk.kotlin.services.opsworkscm.model.CreateServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.EngineAttribute
import aws.sdk.kotlin.services.opsworkscm.model.Tag
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals

class CreateServerOperationSerializerTest {
    /**
     * Builds a request from the block and decodes the written bytes as UTF-8 text.
     */
    private fun body(block: CreateServerRequest.Builder.() -> Unit): String =
        serializeCreateServerOperationBody(ExecutionContext(), CreateServerRequest.Builder().apply(block).build()).decodeToString()

    @Test
    fun writesEveryMemberInOrder() {
        val body = body {
            associatePublicIpAddress = true
            backupId = "b-1"
            backupRetentionCount = 3
            customCertificate = "cert"
            customDomain = "d.example"
            customPrivateKey = "pk"
            disableAutomatedBackup = false
            engine = "E"
            // The first value holds a quote, written in the expected text as v\"1, which checks
            // that string values are escaped.
            engineAttributes = listOf(
                EngineAttribute.Builder().apply { name = "N1"; value = "v\"1" }.build(),
                EngineAttribute.Builder().apply { name = "N2"; value = "v2" }.build(),
            )
            engineModel = "M"
            engineVersion = "2"
            instanceProfileArn = "ipa"
            instanceType = "m5.large"
            keyPair = "kp"
            preferredBackupWindow = "08:00"
            preferredMaintenanceWindow = "Mon:08:00"
            securityGroupIds = listOf("sg-1", "sg-2")
            serverName = "s"
            serviceRoleArn = "sra"
            subnetIds = listOf("subnet-1")
            tags = listOf(Tag.Builder().apply { key = "k"; value = "v" }.build())
        }
        assertEquals(
            """{"AssociatePublicIpAddress":true,"BackupId":"b-1","BackupRetentionCount":3,"CustomCertificate":"cert",""" +
                """"CustomDomain":"d.example","CustomPrivateKey":"pk","DisableAutomatedBackup":false,"Engine":"E",""" +
                """"EngineAttributes":[{"Name":"N1","Value":"v\"1"},{"Name":"N2","Value":"v2"}],"EngineModel":"M",""" +
                """"EngineVersion":"2","InstanceProfileArn":"ipa","InstanceType":"m5.large","KeyPair":"kp",""" +
                """"PreferredBackupWindow":"08:00","PreferredMaintenanceWindow":"Mon:08:00","SecurityGroupIds":["sg-1","sg-2"],""" +
                """"ServerName":"s","ServiceRoleArn":"sra","SubnetIds":["subnet-1"],"Tags":[{"Key":"k","Value":"v"}]}""",
            body,
        )
    }

    @Test
    fun leavesOutUnsetMembersAndWritesEmptyListAsEmptyArray() {
        val body = body {
            serverName = "s"
            // Tags is set before SubnetIds here yet expected after it, so key order comes from the
            // serializer and not from assignment order.
            tags = listOf(Tag.Builder().apply { key = "k" }.build())
            // An empty list, unlike a null one, is written as [].
            subnetIds = emptyList()
        }
        assertEquals("""{"ServerName":"s","SubnetIds":[],"Tags":[{"Key":"k"}]}""", body)
    }
}
