package com.dalneren.utils.storage

import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Writes to a file through one of two backends chosen at construction: a RandomAccessFile when
 * random is true, otherwise a FileOutputStream. Exactly one backend is non-null, so the safe calls
 * in write, flush and close reach only that one. Position, seek, setLength, size and length work
 * only with the random-access backend and give 0, false or no effect otherwise, while sync and
 * flush act only on the stream backend.
 */
class NativeOutputStream(filePath: String, append: Boolean, random: Boolean) : OutputStreamBase {

    private var _filePath: String = filePath
    private var randomAccessFile: RandomAccessFile? = null
    private var outputStream: FileOutputStream? = null

    init {
        if (random) {
            // "rwd" creates the file if missing and writes each content update synchronously to
            // the device.
            randomAccessFile = RandomAccessFile(filePath, "rwd")
        } else {
            // With append false an existing file is truncated, and with true writes go to its end.
            outputStream = FileOutputStream(filePath, append)
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        randomAccessFile?.write(b)
        outputStream?.write(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        randomAccessFile?.write(b, off, len)
        outputStream?.write(b, off, len)
    }

    @Throws(IOException::class)
    override fun write(b: Int) {
        randomAccessFile?.write(b)
        outputStream?.write(b)
    }

    override val filePath: String
        get() = _filePath

    /**
     * In stream mode this always reports 0, whatever has been written.
     */
    override fun getPosition(): Long =
        randomAccessFile?.filePointer ?: 0

    override fun seek(pos: Long): Boolean {
        val raf = randomAccessFile ?: return false
        raf.seek(pos)
        return true
    }

    @Throws(IOException::class)
    override fun setLength(length: Long) {
        randomAccessFile?.setLength(length)
    }

    @Throws(IOException::class)
    override fun size(): Int {
        // The Long length is narrowed with toInt, so only files under 2^31 bytes report their true
        // size.
        return (randomAccessFile?.length() ?: 0).toInt()
    }

    override val length: Long
        get() = randomAccessFile?.length() ?: 0

    /**
     * Each access builds a new ByteOutputStream from the argument 2 alone, not from this file's
     * data.
     */
    override val output: OutputStreamBase
        get() = ByteOutputStream(2)

    override fun writeTo(out: OutputStreamBase) {}

    /**
     * Any sync failure is swallowed. In random mode this does nothing, as "rwd" already syncs
     * content on each write.
     */
    override fun sync() {
        try {
            outputStream?.fd?.sync()
        } catch (e: Exception) {}
    }

    override fun flush() {
        outputStream?.flush()
    }

    override fun close() {
        randomAccessFile?.close()
        outputStream?.close()
    }
}
