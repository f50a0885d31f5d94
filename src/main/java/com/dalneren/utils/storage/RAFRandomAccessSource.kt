/*
 * Serves positioned reads from a RandomAccessFile by seeking to the requested position before each
 * read, so every call moves the file pointer.
 */
package com.dalneren.utils.storage

import java.io.IOException
import java.io.RandomAccessFile

//region RAFRandomAccessSource
class RAFRandomAccessSource @Throws(IOException::class) constructor(private val raf : RandomAccessFile): RandomAccessSource() {

    /**
     * Captured once at construction, so length() and the bound in getBytes do not see later growth
     * of the file.
     */
    private val length = raf.length()

    override fun close() {
        raf.close()
    }

    @Throws(IOException::class)
    override fun getByte(position: Long): Int {
        // Checks the live file length, unlike getBytes; a position equal to the length gets -1
        // from read().
        if (position > raf.length()) return -1
        raf.seek(position)
        return raf.read() // returns -1 at eof
    }

    override fun getBytes(position: Long, bytes:ByteArray, off:Int, len:Int): Int {
        if (position > this.length) return -1
        raf.seek(position)
        return raf.read(bytes, off, len)
    }

    override fun length():Long {
        return this.length
    }
}
//endregion
