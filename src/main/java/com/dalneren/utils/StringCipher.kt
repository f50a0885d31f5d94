/*
 * Reversibly scrambles strings by adding a position-dependent shift to each UTF-8 byte and
 * hex-encoding the result; decryption parses the hex, subtracts the same shift and decodes. Both
 * calls must use the same offset, e.g. "A" (0x41) with offset 1 becomes "42".
 */
package com.dalneren.utils

import java.util.Locale

object StringCipher {
    private val hexDigits = "0123456789ABCDEF"

    /**
     * Returns null on odd length or any non-hex character; lowercase digits are accepted through
     * the uppercase copy.
     */
    private fun fromHex(input: String): ByteArray? {
        return if (input.length % 2 == 0) {
            val upperInput = input.uppercase()
            if (!upperInput.all { it in '0'..'9' || it in 'A'..'F' }) {
                return null
            } else {
                ByteArray(input.length / 2) { i ->
                    val digit1 = upperInput[i * 2].digitToInt(16)
                    val digit2 = upperInput[i * 2 + 1].digitToInt(16)
                    ((digit1 shl 4) or digit2).toByte()
                }
            }
        } else {
            null
        }
    }

    /**
     * Masking turns a signed byte into 0..255 before splitting it into nibbles, so -1 becomes
     * "FF".
     */
    private fun toHex(bytes: ByteArray): String {
        return buildString(bytes.size * 2) {
            bytes.forEach {
                val v = it.toInt() and 0xFF
                append(hexDigits[v shr 4])
                append(hexDigits[v and 0x0F])
            }
        }
    }

    fun encryptString(content: String, offset: Int = 1): String {
        if (content.isEmpty()) return ""
        val bytes = content.encodeToByteArray()
        val result = ByteArray(bytes.size)
        // Shift is (offset mod 256 + index mod 256) mod 256; toByte wraps any overflow.
        bytes.forEachIndexed { index, byte ->
            result[index] = ((offset % 256 + index % 256) % 256 + byte).toByte()
        }
        return toHex(result)
    }

    fun decryptString(content: String, offset: Int = 1): String? {
        if (content.isEmpty()) return ""
        val bytes = fromHex(content) ?: return null
        val result = ByteArray(bytes.size)
        // Subtracting the same shift and truncating restores each original byte.
        bytes.forEachIndexed { index, byte ->
            result[index] = (byte - (offset % 256 + index % 256) % 256).toByte()
        }
        return try {
            result.decodeToString()
        } catch (_: Exception) {
            null
        }
    }
}
