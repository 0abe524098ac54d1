package aws.sdk.kotlin.services.opsworkscm.model

/** A key and value pair attached to a server. */
public class Tag private constructor(builder: Builder) {
    public val key: String? = builder.key
    public val value: String? = builder.value

    public class Builder {
        public var key: String? = null
        public var value: String? = null

        public fun build(): Tag = Tag(this)
    }
}
