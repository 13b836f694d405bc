/*
 * Reads and writes Kotlin Int values for Gson, mapping blank strings and the text "null" to 0
 * instead of failing.
 */
package nortetor.app.model.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class IntegerTypeAdapter : JsonSerializer<Int>, JsonDeserializer<Int> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int {
        try {
            // asString can throw for non-primitive elements; that exception is swallowed, so asInt
            // below reports the problem instead. "42" and 42 both give 42, while "abc" becomes a
            // JsonSyntaxException.
            if (json.asString == "" || json.asString == "null") {
                return 0
            }
        } catch (ignored : Exception){

        }
        try {
            return json.asInt
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }

    }

    override fun serialize(src: Int?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src)
    }
}
