/*
 * Turns plain Kotlin values into kotlinx JSON and builds records as insertion-ordered maps from a
 * shape, whose defaults fill every field not given. The lenient getters read missing or mistyped
 * fields as empty, zero or false. applyRequest merges a body into a record and only overwrites
 * keys the record already has. Times use the pattern yyyy-MM-dd HH:mm:ss.
 */
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** A stored record: JSON field name -> value, in the field order of the app's model class. */
typealias Rec = MutableMap<String, JsonElement>

/** Converts plain Kotlin values (String, Number, Boolean, List, Map, null) to JSON. */
fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray(v.map(::j))
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    else -> JsonPrimitive(v.toString())
}

/** A model's field list: a bare name defaults to "", a Pair gives another default (null, 0, false, list). */
fun shape(vararg fields: Any): Map<String, JsonElement> = LinkedHashMap<String, JsonElement>().apply {
    for (f in fields) if (f is Pair<*, *>) put(f.first as String, j(f.second)) else put(f as String, JsonPrimitive(""))
}

/** A new record of [shape] with some fields set; keys the shape doesn't declare are dropped. */
fun rec(shape: Map<String, JsonElement>, vararg values: Pair<String, Any?>): Rec =
    LinkedHashMap(shape).also { r -> values.forEach { (k, v) -> if (k in shape) r[k] = j(v) } }

/** A record of [shape] filled from a JSON object (seed data); missing fields keep their defaults. */
fun rec(shape: Map<String, JsonElement>, from: JsonObject): Rec =
    LinkedHashMap(shape).also { r -> from.forEach { (k, v) -> if (k in shape) r[k] = v } }

fun JsonElement?.text(): String = if (this is JsonPrimitive && this !is JsonNull) content else ""
fun Map<String, JsonElement>.s(k: String): String = this[k].text()
fun Map<String, JsonElement>.i(k: String): Int = (this[k] as? JsonPrimitive)?.intOrNull ?: 0
fun Map<String, JsonElement>.l(k: String): Long = (this[k] as? JsonPrimitive)?.longOrNull ?: 0L
fun Map<String, JsonElement>.b(k: String): Boolean = (this[k] as? JsonPrimitive)?.booleanOrNull ?: false
fun Map<String, JsonElement>.list(k: String): List<String> = (this[k] as? JsonArray)?.map { it.text() } ?: emptyList()
fun Map<String, JsonElement>.has(k: String): Boolean = this[k].text().isNotBlank()

/**
 * Applies a request body to a stored record the way the app's client means it: the client's Json
 * leaves out fields equal to the request model's default, so an absent key stands for that default
 * ([reqShape]). Null values (nullable request fields) leave the stored value alone, as do blank
 * strings for [keepIfBlank]; [onlyIfPresent] fields change only when actually sent.
 */
fun Rec.applyRequest(
    body: JsonObject, reqShape: Map<String, JsonElement>,
    keepIfBlank: Set<String> = emptySet(), onlyIfPresent: Set<String> = emptySet(),
) {
    for ((k, def) in reqShape) {
        val v = body[k] ?: if (k in onlyIfPresent) continue else def
        if (v is JsonNull) continue
        if (k in keepIfBlank && v is JsonPrimitive && v.isString && v.content.isBlank()) continue
        if (k in this) this[k] = v
    }
}

val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
fun fmt(t: LocalDateTime): String = t.truncatedTo(ChronoUnit.SECONDS).format(TIME)
fun now(): String = fmt(LocalDateTime.now())
fun parseTime(s: String): LocalDateTime? =
    runCatching { LocalDateTime.parse(s.trim().replace('T', ' ').take(19), TIME) }.getOrNull()
