package com.dalneren.utils.storage

import com.dalneren.utils.FileUtils
import com.dalneren.utils.XLog
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Buffered OutputStream with write operation delegated to [nativeOutputStream]
 *
 * @property _filePath: String, file path to open or create
 * @param append: Boolean, if true append to existing file, default is false,
 * @param random: Boolean, passed on to the platform stream, default is false
 */

open class OutputStream(filePath: String, append: Boolean=false, random: Boolean=false): OutputStreamBase {

    private val _filePath = filePath
    private val isRandom = random
    internal var nativeOutputStream:OutputStreamBase? = null
    /**
     * Bytes still held in buf may not have reached the platform stream yet, so length takes the
     * larger of the platform position plus the buffered bytes and the platform length (without
     * random access the platform reports neither, and the running count is the length).
     */
    override val length: Long   get() =  if (isRandom) max(getPosition() + offset, nativeOutputStream?.length ?: 0L) else count.toLong()

    //region Buffered output Stream Operation

    private val MaxCount = 80 * 1024 // buffer size

    private  var buf = ByteArray(MaxCount)

    /**
     * offset counts bytes waiting in buf (always below MaxCount after a write); count is the
     * running total accepted, never reset by flush or seek.
     */
    private var offset = 0
    private var count = 0

    override val filePath: String get() = _filePath
    override val output: OutputStreamBase get() = TODO("Not yet implemented")
    override fun flush() {
        if (offset > 0)  {
            nativeOutputStream?.write(buf, 0, offset)
        }
        offset = 0
        nativeOutputStream?.flush()
    }

    override fun write(b: ByteArray) {
        write(b, 0, b.size)
    }

    override fun write(b: ByteArray, offset: Int, len: Int) {
        // offset + len - b.size > 0 is used instead of offset + len > b.size so a large len that
        // overflows Int is still rejected.
        if (offset < 0 || offset > b.size || len < 0 || offset + len - b.size > 0) {
            throw IndexOutOfBoundsException("offset:${offset}, len:${len}, b.size:${b.size}")
        }

        // Drains buf first when the new bytes would fill it, so the copy below always fits.
        if (this.offset + len >= MaxCount) {
            nativeOutputStream?.write(buf, 0, this.offset)
            this.offset = 0
        }

        // Inputs larger than the buffer bypass it and go to the platform stream in chunks of at
        // most buf.size, e.g. 200 KiB as 80 + 80 + 40 KiB.
        if (len > buf.size) {
            // flush buffer
            nativeOutputStream?.write(buf, 0, this.offset)
            this.offset = 0
            val sz = buf.size
            var len0 = 0
            while (len0 < len) {
                var sz1 = len - len0
                if (sz1 >= buf.size) sz1 = buf.size
                // write sz1 bytes
                nativeOutputStream?.write(b, offset+len0, sz1)
                len0 += sz1
            }
        } else {
            // process all at once
            b.copyInto(buf, this.offset, offset, offset+len)
            this.offset += len
            if (this.offset >= MaxCount) {
                // write out
                nativeOutputStream?.write(buf, 0, this.offset)
                this.offset = 0
            }
        }
        count += len
    }

    override fun write(b: Int) {
        // No bounds check is needed because every path leaves offset below MaxCount.
        buf[offset] = b.toByte()
        ++count
        ++offset
        if (offset >= MaxCount) {
            nativeOutputStream?.write(buf, 0, offset)
            offset = 0
        }
    }

    override fun size(): Int = count

    //endregion

    override fun seek(pos: Long): Boolean {
        // Staying at the current position with nothing buffered needs no work; otherwise buffered
        // bytes are written out first so they land at the old position.
        if (pos == getPosition() && offset == 0) { return true }
        nativeOutputStream?.write(buf, 0, offset)
        offset = 0
        return nativeOutputStream?.seek(pos) ?: false
    }

    @Throws(IOException::class)
    override fun setLength(newLength:Long){
        nativeOutputStream?.setLength(newLength)
    }

    /**
     * Reports the platform stream position, which excludes bytes still held in buf.
     */
    override fun getPosition(): Long {
        return nativeOutputStream?.getPosition() ?: 0L
    }

    /**
     * Flushes only the platform stream; bytes still in buf are not written here.
     */
    override fun sync() {
        nativeOutputStream?.flush()
        nativeOutputStream?.sync()
    }

    /**
     * Clearing the reference makes later writes and flushes do nothing to the platform stream.
     */
    override fun close() {
        flush()
        nativeOutputStream?.close()
        nativeOutputStream = null
    }

    override fun writeTo(out: OutputStreamBase) {
        // no-op
    }

    /**
     * Exceptions from block are logged and swallowed; the stream is closed either way.
     */
    fun use(block: (OutputStream?) -> Unit) {
            try {
                block(this)
            } catch (e: Exception) {
                XLog.errorCurrent(e)
            } finally {
                close()
            }
    }

    /**
     * Runs block on the IO dispatcher, logs and swallows exceptions, and always closes.
     */
    suspend fun useWith(block: suspend CoroutineScope.(OutputStream) -> Unit) {
        withContext(Dispatchers.IO) {
            try {
                block(this@OutputStream)
            } catch (e: Exception) {
                XLog.errorCurrent(e)
            } finally {
                this@OutputStream.close()
            }
        }
    }

    init {
        val f = File(filePath)
        if (!f.exists()) {
            checkAndCreateParent(f.absolutePath)
        }
        // A fresh empty file is created unless appending to one that already exists.
        if (!append || !f.exists()) {
            FileUtils.createNewFile(filePath)
        }
        _init(filePath,append,random)
    }
}

expect fun OutputStream._init(filePath: String, append: Boolean=false, random: Boolean=false): Boolean
expect fun OutputStream.finalize(): Unit
