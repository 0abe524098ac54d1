/*
 * Reads one EngineAttribute object, matching its Name and Value keys by the index each descriptor
 * gets when registered, and skipping any other key along with its nested value.
 */
package aws.sdk.kotlin.services.opsworkscm.serde

import aws.sdk.kotlin.services.opsworkscm.model.EngineAttribute
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the JSON object at the reader's position into an EngineAttribute. Other keys are skipped.
 */
internal fun deserializeEngineAttributeDocument(deserializer: Deserializer): EngineAttribute {
    val builder = EngineAttribute.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    // Registration gives NAME index 0 and VALUE index 1; any other key gets index 2, which falls
    // through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A key whose value is null is passed over by the reader, so the member stays null; a
            // repeated key overwrites the earlier value.
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
