/*
 * Declares a random-access reader over a file: seek to a byte position, read raw bytes, fixed-size
 * numbers or strings, then close it.
 */
package com.dalneren.utils.storage

interface InputStreamBase {

    val position: Long

    val filePointer: Long
        get() = position

    val filePath: String

    fun length(): Long

    fun seek(pos: Long)

    /**
     * Widens the Int position and forwards it to the Long overload.
     */
    fun seek(pos: Int) = seek(pos.toLong())

    fun read(b: ByteArray, off: Int, len: Int): Int

    fun read(b: ByteArray): Int

    fun readInt32(): Int

    fun readInt64(): Long

    fun readFloat(): Float

    fun readString(): String?

    fun close()
}
