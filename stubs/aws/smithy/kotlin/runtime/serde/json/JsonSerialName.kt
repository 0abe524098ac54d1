// Stand-in for the runtime's JsonSerialName: the JSON key of a field.
package aws.smithy.kotlin.runtime.serde.json

public class JsonSerialName(public val name: String)
