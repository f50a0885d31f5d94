/*
 * Declares a lower-level file reader that is opened by path, whose reads take the destination
 * buffer as a Long address instead of an array, with helpers that decode numbers at such an
 * address.
 */
package com.dalneren.utils.storage

interface InputStreamNative {

    val position: Long

    val filePointer: Long
        get() = position

    val filePath: String

    fun open(path: String)

    fun length(): Long

    fun seek(pos: Long)

    fun read(b: Long, off: Int, len: Int): Int

    fun read(b: Long, len: Int): Int

    fun readInt32(): Int

    fun readInt64(): Long

    fun readFloat(): Float

    fun close()

    fun bytes2Int32(addr: Long): Int

    fun bytes2Int64(addr: Long): Long

    fun bytes2Float(addr: Long): Float
}
