/*
 * Collects small cross-platform helpers: string conversion and formatting, a character whitelist
 * check, file-name sanitizing and a guarded focus request. It also declares expect functions for
 * the clock, sleeping, byte encoding, UUIDs, regex matching and URL decoding, whose platform
 * actuals supply the behavior. The common helpers are thin wrappers, e.g. formats delegates to
 * stringFormats and toHex to formats, so their formatting rules are those of the platform actual.
 */
package com.dalneren.utils

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.util.VelocityTracker

expect fun sleepMs(ms: Long)

fun VelocityTracker.clear() {
    resetTracking()
}

fun String.byteArray():ByteArray = encodeToByteArray()

fun String.bytes():ByteArray = encodeToByteArray()

fun String.Companion.formats(format: String, vararg args: Any):String{
    return stringFormats(format,*args)
}

expect fun stringFormats(format: String, vararg args: Any): String

expect fun String.matcher(target:String): Boolean

/**
 * Returns true only if every char falls in one of the listed ranges or single code points. An
 * empty string is true and "abc" is true, but "é" (U+00E9), a tab, a newline or an emoji stored as
 * two surrogate chars makes it false.
 */
fun String.isCommonCharacters(): Boolean {
    if (this.isEmpty()) return true
    for (ch in this)
        if (ch !in '\u4E00'..'\u9FFF' && // CJK Unified Ideographs
            ch !in '\u3000'..'\u303F' && // CJK symbols and punctuation, e.g. 。
            ch !in '\u2E80'..'\u2EF3' && // CJK Radicals Supplement
            ch !in '\uF900'..'\uFAD9' && // CJK Compatibility Ideographs
            ch.code !in 0x2F800..0x2FA1D && // CJK Compatibility Ideographs Supplement
            ch !in '\u31C0'..'\u31E5' && // CJK Strokes
            ch !in '\u2FF0'..'\u2FFF' && // Ideographic Description Characters
            ch !in '\u3105'..'\u312F' && // Bopomofo
            ch !in '\u31A0'..'\u31BF' && // Bopomofo Extended
            ch !in ' '..'~' && // Printable ASCII
            ch.code !in 0xFF00..0xFFEF0 && // Full-width forms
            ch !in '\u3000'..'\u303F' && // Japanese Kanji and punctuation marks
            ch !in '\u2000'..'\u206F' && // General punctuation
            ch != '\u00A0' &&
            ch != '\u2002' &&
            ch != '\u2003' &&
            ch != '\u2004' &&
            ch != '\u2005' &&
            ch != '\u2006' &&
            ch != '\u2007' &&
            ch != '\u2008' &&
            ch != '\u2009' &&
            ch != '\u200A' &&
            ch != '\u202F' &&
            ch != '\u205F' &&
            ch !in '\u2460'..'\u24FF' // Enclosed alphanumerics (circled numbers and letters)
            ) return false
    return true
}

/**
 * bits is the minimum digit count, zero-padded: 255.toHex() gives "000000ff" and 255.toHex(2)
 * gives "ff"; negative values print in two's-complement form, e.g. -1 gives "ffffffff" on the
 * Android actual.
 */
fun Int.toHex(bits:Int = 8): String{
    return kotlin.String.formats("%0${bits}x",this)
}

expect fun Float.toBytes(): ByteArray

expect fun Long.toBytes(): ByteArray

expect fun Int.toBytes(): ByteArray

/**
 * Never throws: any exception is logged and the original string is returned unchanged.
 */
fun String.toValidFileName(): String {
    try {
        // Each reserved character or control code becomes one underscore, e.g. "a<b>.txt" becomes
        // "a_b_.txt".
        val illegalCharactersRegex = Regex("[<>:\"|?*\\\\/\\x00-\\x1F\\x7F]") // includes invisible control chars
        val disallowedNames = setOf(
            "CON", "PRN", "AUX", "NUL", "COM1","COM2","COM3","COM4","COM5","COM6","COM7",
            "COM8","COM9","LPT1","LPT2","LPT3","LPT4","LPT5","LPT6","LPT7","LPT8","LPT9"
        )

        // Step 1: Replace illegal characters
        var sanitized = replace(illegalCharactersRegex, "_").trim()

        // Step 2: Normalize whitespace
        sanitized = sanitized.replace(Regex("\\s+"), " ").trim('.', ' ')

        // Step 3: Handle empty result
        if (sanitized.isEmpty()) {
            // Reached when only spaces and dots remain, e.g. " .. " trims down to empty.
            sanitized = "untitled"
        }

        // Step 4: Avoid reserved names
        val nameWithoutExtension = sanitized.trim().uppercase()
        // The check is on the whole trimmed, uppercased name, so "con" becomes "_con" while
        // "con.txt" is left as is.
        if (disallowedNames.contains(nameWithoutExtension)) {
            sanitized = "_$sanitized"
        }

        // Step 5: Truncate safely
        val maxLength = 200
        if (sanitized.length > maxLength) {
            val extension = if (sanitized.contains('.')) "." + sanitized.substringAfterLast('.') else ""
            val baseLength = maxLength - extension.length
            // A 250-char name ending in ".txt" keeps its first 196 chars plus ".txt", 200 in
            // total; when the extension alone is 200 chars or more, the first 120 chars are kept
            // and the extension is appended after them.
            sanitized = sanitized.trim().take(if (baseLength > 0) baseLength else 120) + extension
        }
        return sanitized
    }catch (e:Exception){
        XLog.error("toValidFileName error: ${e}")
        return this
    }
}

expect fun randomUUID(): String

fun FocusRequester.tryRequestFocus(){
    try {
        requestFocus()
    }catch (e: Exception){
        // Focus request failures are ignored
    }
}

expect fun currentMsTime(): Long
expect val currentThreadId: Long

/**
 * Returns the receiver unchanged; no lookup is done.
 */
fun String.localization():String{
    return this
}

expect fun decodeUrl(url: String): String
