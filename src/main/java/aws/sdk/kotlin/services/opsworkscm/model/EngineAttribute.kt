package aws.sdk.kotlin.services.opsworkscm.model

/** A name and value pair that the server's engine reads. */
public class EngineAttribute private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val value: String? = builder.value

    public class Builder {
        public var name: String? = null
        public var value: String? = null

        public fun build(): EngineAttribute = EngineAttribute(this)
    }
}
