// Stand-in for the runtime's JsonSerializer, written from this module's callers: it hands the JSON
// tokens to jackson-core's streaming generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import java.io.ByteArrayOutputStream

public class JsonSerializer : Serializer {
    private val out = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(out)

    /**
     * Returns Unit in this stub, unlike the runtime's JsonSerializer, whose beginStruct returns a
     * StructSerializer that the struct's fields are then written through.
     */
    override fun beginStruct(descriptor: SdkObjectDescriptor): Unit = generator.writeStartObject()

    override fun endStruct(): Unit = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit =
        generator.writeStringField(descriptor.serialName.name, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit =
        generator.writeNumberField(descriptor.serialName.name, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit =
        generator.writeBooleanField(descriptor.serialName.name, value)

    override fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName.name)
        block()
        generator.writeEndArray()
    }

    override fun serializeString(value: String): Unit = generator.writeString(value)

    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    /** The document written so far, as UTF-8. */
    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}
