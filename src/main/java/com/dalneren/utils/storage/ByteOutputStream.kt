/*
 * Growable in-memory byte sink. count is the number of bytes written, while buf is usually larger.
 * Every write calls ensureCapacity before copying, so buf always has room for count plus the new
 * bytes. bytes() returns the backing array including its unused tail, whereas toByteArray and
 * writeTo take only the first count bytes. reset rewinds count without clearing, so later writes
 * overwrite old data in place.
 */
package com.dalneren.utils.storage

import com.dalneren.utils.Utils

class ByteOutputStream: OutputStreamBase {
    private val MAX_ARRAY_SIZE: Int = Int.MAX_VALUE - 8

    var buf: ByteArray
    var count: Int = 0
    override val length: Long
        get() = size().toLong()
    override fun setLength(length: Long) {
            TODO("Not yet implemented")
        }


    constructor() {
        buf = ByteArray(8192)
    }

    constructor(size: Int) {
        buf = ByteArray(size)
    }

    constructor(buf: ByteArray) {
        this.buf = buf
    }

    override fun getPosition(): Long {
        return count.toLong()
    }

    override val filePath: String
        get() = TODO("Not yet implemented")
    override val output: OutputStream
        get() = TODO("Not yet implemented")


    private fun ensureCapacity(minCapacity: Int) {
        // The subtraction form still works when count + len has overflowed to a negative number,
        // because the difference then wraps and grow is reached.
        if (minCapacity - buf.size > 0) grow(minCapacity)
    }

    /**
     * The new size doubles, or jumps to the required size if doubling is too small: 8192 needing
     * 8200 gives 16384, and 10 needing 50 gives 50.
     */
    private fun grow(minCapacity: Int) {
        var newCapacity = buf.size shl 1
        if (newCapacity - minCapacity < 0) {
            newCapacity = minCapacity
        }
        if (newCapacity - MAX_ARRAY_SIZE > 0) newCapacity = hugeCapacity(minCapacity)
        buf = Utils.copyOf(buf, newCapacity)
    }

    /**
     * A negative minCapacity means the requested count overflowed Int. Int.MAX_VALUE is returned
     * only when more than MAX_ARRAY_SIZE is needed.
     */
    private fun hugeCapacity(minCapacity: Int): Int {
        if (minCapacity < 0) // overflow
        {
            throw Exception("OOM")
        }
        return if (minCapacity > MAX_ARRAY_SIZE) Int.MAX_VALUE else MAX_ARRAY_SIZE
    }

    fun bytes(): ByteArray {
        return buf
    }

    fun reset() {
        count = 0
    }

    /** Bytes written so far. */
    val position: Long @JvmName("positionValue") get() = count.toLong()

    override fun size(): Int {
        return count
    }

    override fun sync() {
        TODO("Not yet implemented")
    }

    fun toByteArray(): ByteArray {
        return Utils.copyOf(buf, count)
    }

    override fun toString(): String {
        return ByteOutputStream::class.simpleName + " @ " + size()
    }

    override fun write(b: Int) {
        ensureCapacity(count + 1)
        buf[count] = b.toByte()
        count += 1
    }

    fun writeBytes(b: ByteArray) {
        write(b, 0, b.size)
    }

    override fun writeTo(out: OutputStreamBase) {
        out.write(buf, 0, count)
    }

    override fun write(b: ByteArray) {
        writeBytes(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        // Arguments out of range are ignored without an error. For example, with b.size 10, off 8
        // and len 3, nothing is written; any empty array is also skipped because off >= b.size.
        if (off < 0 || off >= b.size || len < 0 || off + len > b.size) return
        ensureCapacity(count + len)
        Utils.arraycopy(b, off, buf, count, len)
        count += len
    }

    override fun close() {
    }

    override fun flush() {
    }

    override fun seek(pos: Long): Boolean {
        return false
    }
}
