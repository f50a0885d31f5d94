/*
 * Collects small extension helpers used across the utilities: float comparisons that delegate to
 * Utils.isFloatEqual, string and byte conversion, JSON encoding and decoding through Utils,
 * byte-count formatting and HTML parsing. Both JSON decoders catch any exception, log it through
 * XLog and return null, so callers must handle a null result instead of catching errors.
 */
package com.dalneren.utils

import j6.s_2
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

inline fun Float.isZero(): Boolean {
    return Utils.isFloatEqual(this, 0f)
}

inline fun Float.isOne(): Boolean {
    return Utils.isFloatEqual(this, 1f)
}

inline fun Float.isValueEqual(value: Float): Boolean {
    return Utils.isFloatEqual(this, value)
}

// Runs [block] and logs any exception (rethrowing it only if [shouldThrow]); [deffer] always runs afterwards.
inline fun deffer(deffer: () -> Unit, shouldThrow: Boolean = false, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        XLog.errorCurrent(e)
        if (shouldThrow) throw e
    } finally {
        deffer()
    }
}

fun String.encode()=this.encodeToByteArray()

fun ByteArray.string()= decodeToString()
fun String.filtration()=filtrationString(this)
inline fun <reified T> T.jsonString(): String{
	return Utils.encodeJSON(this)
}
/**
 * Picks the unit from the base-1024 logarithm of the size. For example, 1536 gives an index of 1,
 * and 1536 divided by 1024 gives "1.50 KB" with the default two decimals.
 */
fun Long.toHumanReadableSize(decimals: Int = 2): String {
	if (this <= 0) return "0 B"

	val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "EB")
	val digitGroups = (ln(this.toDouble()) / ln(1024.0)).toInt()
	val index = if (digitGroups >= units.size) units.size - 1 else digitGroups

	val size = this / 1024.0.pow(index.toDouble())
	return String.formats("%.${decimals}f %s", size, units[index])
}
/**
 * The test is strict, so a difference exactly equal to near counts as not equal.
 */
inline fun Float.nearEqual(value: Float, near: Float):Boolean{
	return abs(value - this)<near
}

@JvmName("parseHtmlOf") fun parseHtml(html: String): String = html.parseHtml()
fun String.parseHtml(): String {
	val richTextState = s_2().apply { A(this@parseHtml) }
	return richTextState.H()
}
/**
 * The receiver is used only in the error log. The result is decoded from str, not from the
 * receiver.
 */
inline fun <reified T> T.toJsonObject(str: String): T? {
	return try {
		Utils.decodeJSON(str)
	} catch (e: Exception) {
		XLog.error(this.toString() + ", " + e.message)
		null
	}
}
inline fun <reified T> String.toJsonObject(): T? {
	return try {
		Utils.decodeJSON(this)
	} catch (e: Exception) {
		XLog.error("${T::class.simpleName}, ${e.message}")
		null
	}
}

// The property form of isOne() that the pencil stroke reads
val Float.isOne: Boolean @JvmName("isOneValue") get() = isOne()
