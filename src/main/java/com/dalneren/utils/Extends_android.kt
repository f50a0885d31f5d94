/*
 * Supplies the Android/JVM actuals for the common expect declarations plus a few JVM-only helpers,
 * built on java.lang, java.util, java.nio and java.security. Hashing is the most involved part.
 * _getFileMD5 streams a file through MessageDigest and hex-encodes the result with
 * bytesToHexString, while _getMD5 hashes a string's UTF-8 bytes and formats the digest through
 * BigInteger. The synchronized helpers run a block under kotlin.synchronized on the given lock.
 */
package com.dalneren.utils

import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.regex.Pattern

actual fun currentMsTime(): Long {
    return System.currentTimeMillis()
}

actual val currentThreadId: Long
    get() = java.lang.Thread.currentThread().id

actual fun sleepMs(ms: Long) {
    java.lang.Thread.sleep(ms)
}

/**
 * Uses String.format without an explicit Locale, so the default locale applies to locale-sensitive
 * conversions.
 */
actual fun stringFormats(format: String, vararg args: Any): String {
    return String.format(format, *args)
}

actual fun String.matcher(target: String): Boolean {
    // The receiver is the regex, compiled on every call, and matches() requires the whole target
    // to match: "a.c".matcher("abc") is true, "b".matcher("abc") is false.
    return java.util.regex.Pattern.compile(this).matcher(target).matches()
}

actual fun Float.toBytes(): ByteArray{
    // These ByteBuffer encoders are big-endian by default; a Float gives its 4 IEEE 754 bytes.
    return ByteBuffer.allocate(4).putFloat(this).array()
}

actual fun Long.toBytes(): ByteArray{
    return ByteBuffer.allocate(8).putLong(this).array()
}

actual fun Int.toBytes(): ByteArray{
    // For example, 1.toBytes() is [0, 0, 0, 1].
    return ByteBuffer.allocate(4).putInt(this).array()
}

actual fun randomUUID():String{
    // Gives 32 lowercase hex characters from a random UUID with its dashes removed.
    return UUID.randomUUID().toString().replace("-","")
}

@Throws(UnsupportedEncodingException::class)
actual fun decodeUrl(url: String): String {
    return URLDecoder.decode(url, "UTF-8")
}

actual fun runInThread(function: () -> Unit) {
    // Starts a new, unpooled thread on every call and does not wait for it.
    Thread { function() }.start()
}

fun synchronized_(lock: Any, block: () -> Unit) =
    kotlin.synchronized(lock) {
        block()
    }

actual fun <R> synchronized2(lock: Any, block: () -> R): R =
    kotlin.synchronized(lock) {
        block()
    }

fun <R> synchronized3(lock: Any, block: () -> R): R =
    kotlin.synchronized(lock) {
        block()
    }

actual fun _getFileMD5(path: String): String? {
    val file = File(path)
    // Directories and missing paths print a message and return null before any hashing.
    if (!file.isFile) {
        println("get md5 not file: ${file.absolutePath}")
        return null
    }
    val buffer = ByteArray(1024)
    val digest: MessageDigest
    try {
        digest = MessageDigest.getInstance("MD5")
        val stream = FileInputStream(file)
        while (true) {
            // Reads in 1024-byte chunks and feeds only the bytes actually read; an empty file
            // still yields the digest of zero bytes.
            val read = stream.read(buffer, 0, 1024)
            if (read == -1) {
                break
            }
            digest.update(buffer, 0, read)
        }
        stream.close()
    } catch (e: Exception) {
        // Any failure opening or reading the file is logged and reported as null.
        XLog.errorCurrent(e)
        return null
    }
    return bytesToHexString(digest.digest())!!
}

actual fun _getMD5(content: String): String {
    val digest = MessageDigest.getInstance("MD5")
    // bytes() encodes with UTF-8, so the hash is over the UTF-8 form of content.
    digest.update(content.bytes())
    // BigInteger(1, ...) treats the digest as positive, and %032x restores the leading zeros that
    // the number form drops, giving 32 hex digits.
    return String.format("%032x", BigInteger(1, digest.digest()))
}

fun bytesToHexString(src: ByteArray?): String? {
    val builder = StringBuilder("")
    if (src != null && src.size > 0) {
        for (b in src) {
            // Masking with 0xFF turns signed bytes into 0..255, e.g. byte -1 becomes "ff".
            val hex = String.format("%02x", b.toInt() and 0xFF)
            if (hex.length < 2) {
                builder.append(0)
            }
            builder.append(hex)
        }
        return builder.toString()
    }
    // Null or empty input is printed and yields null rather than an empty string.
    println("bytesToHexString: $src")
    return null
}

actual fun checkPhoneNumber(mobile: String): Boolean {
    // Every alternative is a 1 followed by two digits, so with \d{8} this accepts exactly 11
    // digits starting with 1: "12345678901" matches, while the 10-digit "1234567890" does not.
    val pattern = Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}")
    return pattern.matcher(mobile).matches()
}
