/*
 * Each function forwards to the matching SafeUtils method and only narrows the result type with an
 * unchecked cast. A map whose keys are not Strings therefore passes the cast unnoticed.
 */
package app.safe.support2

// SafeUtils' JSON helpers as Kotlin functions, plain and on a map receiver.

fun asMap(value: Any?): MutableMap<String, Any?>? = SafeUtils.asMap(value) as MutableMap<String, Any?>?

fun stringValue(map: Map<*, *>?, key: String): String? = SafeUtils.stringValue(map, key)

/**
 * JvmName keeps this receiver form from clashing on the JVM with the top-level stringValue(Map,
 * String).
 */
@JvmName("stringValueOf")
fun Map<*, *>.stringValue(key: String): String? = SafeUtils.stringValue(this, key)

/**
 * The result goes through asMap again so that it gets the Kotlin MutableMap type.
 */
fun mapValue(map: Map<*, *>?, key: String): MutableMap<String, Any?>? = asMap(SafeUtils.mapValue(map, key))

@JvmName("mapValueOf")
fun Map<*, *>.mapValue(key: String): MutableMap<String, Any?>? = mapValue(this, key)

fun listValue(map: Map<*, *>?, key: String): List<Any?>? = SafeUtils.listValue(map, key)

fun longValue(map: Map<*, *>?, key: String): Long? = SafeUtils.longValue(map, key)

fun deepCopy(value: Any?): Any? = SafeUtils.deepCopy(value)

/**
 * Every argument must be a KeyValuePair or a kotlin.Pair; any other type fails inside SafeUtils.
 */
fun pairsToMap(vararg pairs: Any?): MutableMap<String, Any?> = SafeUtils.pairsToMap(*pairs) as MutableMap<String, Any?>
