// Stand-in for the runtime's field and object descriptors, written from this module's callers.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public enum class SerialKind { Boolean, Integer, String, Enum, Timestamp, List }

public class SdkFieldDescriptor(public val kind: SerialKind, public val serialName: JsonSerialName) {
    /** The field's position in the object descriptor it is registered with. */
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor() {
    internal val fields = mutableListOf<SdkFieldDescriptor>()

    public fun field(descriptor: SdkFieldDescriptor) {
        descriptor.index = fields.size
        fields.add(descriptor)
    }

    /** The index of the field with this JSON key, or one that no field has. */
    internal fun indexOf(name: String): Int = fields.firstOrNull { it.serialName.name == name }?.index ?: fields.size

    public companion object {
        public fun build(block: SdkObjectDescriptor.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor().apply(block)
    }
}
