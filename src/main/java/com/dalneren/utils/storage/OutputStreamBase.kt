package com.dalneren.utils.storage

/**
 * A stream of bytes written to a file (or to memory), with a position that can be moved.
 */
interface OutputStreamBase {
    val filePath: String
    val length: Long
    val output: OutputStreamBase

    fun getPosition(): Long
    fun seek(pos: Long): Boolean
    fun setLength(length: Long)
    /**
     * size() gives an Int while length is a Long, both counted in bytes.
     */
    fun size(): Int
    fun write(b: Int)
    fun write(b: ByteArray)
    fun write(b: ByteArray, off: Int, len: Int)
    fun writeTo(out: OutputStreamBase)
    fun sync()
    fun flush()
    fun close()
}
