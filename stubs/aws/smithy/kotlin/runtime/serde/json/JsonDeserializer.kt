// Stand-in for the runtime's JSON Deserializer, written from this module's callers: it hands the
// JSON tokens to jackson-core's streaming parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant

/** Builds the parsers and generators of this package; one instance serves them all, as jackson-core intends. */
internal val jsonFactory: JsonFactory = JsonFactory()

/** Reads one JSON document held in [payload]. */
public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = jsonFactory.createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    // True when the parser's current token has been looked at but not yet taken.
    private var peeked = false

    private fun next(): JsonToken? = if (peeked) parser.currentToken().also { peeked = false } else parser.nextToken()

    private fun peek(): JsonToken? = next().also { peeked = true }

    private fun take(vararg expected: JsonToken): JsonToken {
        val token = next()
        if (token == null || token !in expected) {
            throw IllegalStateException("expected ${expected.joinToString(" or ")} but found ${token ?: "end of input"}")
        }
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> Unit) {
        take(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        block()
        structs.removeLast()
    }

    override fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
        take(JsonToken.START_ARRAY)
        return block()
    }

    override fun findNextFieldIndex(): Int? {
        while (take(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.FIELD_NAME) {
            val name = parser.currentName()
            // A key whose value is null is passed over as though it were absent.
            if (parser.nextToken() == JsonToken.VALUE_NULL) continue
            peeked = true
            return structs.last().indexOf(name)
        }
        return null
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun deserializeString(): String {
        take(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        take(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeBoolean(): Boolean = take(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    override fun deserializeInstant(format: TimestampFormat): Instant {
        take(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        // The number's decimal text, not a Double, so that fractions of a second stay exact.
        val value = BigDecimal(parser.text)
        val seconds = value.setScale(0, RoundingMode.FLOOR)
        return Instant.ofEpochSecond(seconds.longValueExact(), value.subtract(seconds).movePointRight(9).toLong())
    }

    override fun hasNextElement(): Boolean {
        if (peek() != JsonToken.END_ARRAY) return true
        next()
        return false
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeNull(): Nothing? {
        take(JsonToken.VALUE_NULL)
        return null
    }
}
