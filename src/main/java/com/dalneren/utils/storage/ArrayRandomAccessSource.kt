package com.dalneren.utils.storage

/**
 * Reads from bytes held in memory, as RAFRandomAccessSource reads from a file: -1 past the end.
 */
class ArrayRandomAccessSource(private val array: ByteArray) : RandomAccessSource() {

    override fun getByte(position: Long): Int {
        if (position >= array.size) return -1
        // Masked to 0..255 so a byte never reads as negative and -1 stays the end marker.
        return array[position.toInt()].toInt() and 0xff
    }

    override fun getBytes(position: Long, bytes: ByteArray, off: Int, len: Int): Int {
        if (position >= array.size) return -1
        // Fewer bytes than len near the end: 10 bytes, position 8 and len 5 give 2.
        val count = minOf(len.toLong(), array.size - position).toInt()
        array.copyInto(bytes, off, position.toInt(), position.toInt() + count)
        return count
    }

    override fun length(): Long = array.size.toLong()
}
