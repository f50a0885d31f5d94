/*
 * Reads float, int and long values from a byte array; all three getters draw on the one
 * ByteInputStream built from that array at construction.
 */
package com.dalneren.utils.storage

class ByteBuffer(val bytes: ByteArray) {
    val source: ByteInputStream = ByteInputStream(bytes)

    companion object {
        // Passes the array straight to the constructor, so bytes keeps that same reference.
        fun wrap(bytes: ByteArray): ByteBuffer {
            return ByteBuffer(bytes)
        }
    }

    private val intBytes = ByteArray(4)
    private val longBytes = ByteArray(8)

    /**
     * 获取 Float 类型值
     */
    fun getFloat(): Float {
        return source.readFloat()
    }

    /**
     * 获取 int 类型值
     */
    fun getInt(): Int {
        return source.readInt32()
    }

    /**
     * 获取 long 类型值
     */
    fun getLong(): Long {
        return source.readInt64()
    }
}
