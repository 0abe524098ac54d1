// Stand-in for the runtime's Serializer, written from this module's callers.
package aws.smithy.kotlin.runtime.serde

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor)

    public fun endStruct()

    public fun field(descriptor: SdkFieldDescriptor, value: String)

    public fun field(descriptor: SdkFieldDescriptor, value: Int)

    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)

    /** Writes an array under the field's key, holding what [block] writes; `[]` when it writes nothing. */
    public fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)

    public fun serializeString(value: String)

    public fun serializeSdkSerializable(value: SdkSerializable)
}

public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/** Writes one object holding the fields that [block] writes, in that order. */
public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct(descriptor)
    block()
    endStruct()
}

/** Pairs a value with the function that writes it. */
public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializeFn(it, this) }
