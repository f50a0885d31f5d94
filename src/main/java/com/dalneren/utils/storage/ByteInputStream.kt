/*
 * Reads raw bytes and binary numbers and strings from a RandomAccessSource, which holds either an
 * in-memory array or a file, and keeps its own read offset in byteSourcePosition. The byte-array
 * constructor wraps the array directly. The path constructor hands the choice of source to the
 * platform _init. The typed readers use a fast path that reads at the current position and
 * advances the offset when hasBytesMethod is set. Otherwise they go through read(b, offset,
 * length), which returns any pending pushback byte first and then advances the offset by what the
 * source delivers. close drops the source, after which length reports -1 and reads return -1.
 */
package com.dalneren.utils.storage

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.string

open class ByteInputStream : InputStreamBase {

    private var pathValue: String = ""
    internal open var byteSource: RandomAccessSource? = null
    internal var native: Any? = null
    private var byteSourcePosition: Long = 0

    override val filePath get() = pathValue
    /**
     * A pending pushback byte was already taken from the source but not yet returned, so the
     * position is reported one lower; for example, an offset of 10 with isBack set gives 9.
     */
    override val position get() = byteSourcePosition - if (isBack) 1 else 0

    //是否是ios
    private var isIOS: Boolean = false

    // is ios and has bytes ??
    open var hasBytesMethod = false

    constructor(bytes: ByteArray) {
        pathValue = ""
        this.byteSource = ArrayRandomAccessSource(bytes)
        // The fast path can only be turned on for iOS, and only when both inputStreamNative and
        // the source exist; on other platforms hasBytesMethod stays false.
        if (Utils.isIOS()) {
            hasBytesMethod = inputStreamNative != null && byteSource != null
        }
    }

    constructor(filePath: String, readToMemory: Boolean = true, plainRandomAccess: Boolean = true) {
        this.pathValue = filePath
        this._init(pathValue, readToMemory)
    }

    /**
     * Reports -1 once close has run or when _init set no source.
     */
    override fun length(): Long = when (byteSource) {
        null -> -1
        else -> byteSource!!.length()
    }

    // 自定义的 ios nativeInputStream
    private var iosStream: InputStreamNative? = null

    override fun close() {
        byteSource?.close()
        hasBytesMethod = false
        byteSource = null
    }

    override fun read(b: ByteArray):Int = read(b, 0, b.size)

    private val floatBuffer = ByteArray(4)
    /**
     * The fast path reads 4 bytes at position and advances by 4. The slow path needs a full 4-byte
     * read and throws otherwise, so with only 2 bytes left the message shows "2 != 4".
     */
    override fun readFloat(): Float = if (hasBytesMethod) {
        byteSource!!.getFloat(position.toInt()).also { byteSourcePosition += 4 }
    } else {
        val res = read(floatBuffer)
        if (res == floatBuffer.size)  Utils.byteToFloat(floatBuffer)
        else
            throw Exception("readInputStreamFloat error: $res != ${floatBuffer.size}, remain:${length()}, ${position}")
    }


    private val intBuffer = ByteArray(4)
    override fun readInt32(): Int = if (hasBytesMethod) {
        byteSource!!.getInt32(position.toInt()).also { byteSourcePosition += 4 }
    } else {
        val res = read(intBuffer)
        if (res != intBuffer.size)
            throw Exception("readInputStreamInt error: $res != ${intBuffer.size}, remain:${length()}")
        Utils.byteArrayToInt(intBuffer)
    }

    private val longBuffer = ByteArray(8)
    override fun readInt64(): Long{
        return if (hasBytesMethod && byteSource != null) {
            byteSource!!.getInt64(position.toInt()).also { byteSourcePosition += 8 }
        } else {
            val res = read(longBuffer)
            if (res != longBuffer.size) {
                throw Exception("readInputStreamLong error: $res != ${longBuffer.size}")
            }
            Utils.byteArrayToLong(longBuffer)
        }
    }



    /**
     * Strings are stored as an int32 byte count followed by the bytes. A count that is zero or
     * less, or larger than the whole source, is logged and gives "", but the 4 count bytes stay
     * consumed.
     */
    override fun readString(): String {
        val len = readInt32()
        if (len.toLong() > length() || len <= 0) {
            XLog.error("readInputStreamString error: length = $len")
            return ""
        }
        if (hasBytesMethod && byteSource != null) {
            return (byteSource!!.getString(position.toInt(), len) ?: "").also { byteSourcePosition += len }
        } else {
            (byteSource)?.getString(position.toInt(), len)?.let {
                byteSourcePosition += len
                return it
            }
            val arr = ByteArray(len)
            if (read(arr) != len) {
                throw Exception("read String failed")
            }
            return arr.string()
        }
    }

    /**
     * Sets an absolute offset and discards any pending pushback byte, so position then equals pos
     * exactly.
     */
    override fun seek(pos: Long) {
        byteSourcePosition = pos
        isBack = false
    }

    private var back: Byte = 0
    private var isBack = false

    /**
     * Returns 0 for a zero-length request and -1 when nothing was delivered. Example: with a byte
     * pushed back, a request for 4 from a source that supplies 3 returns 4.
     */
    override fun read(b: ByteArray, offset: Int, length: Int): Int {
        var length = length
        var offset = offset
        if (length == 0) {
            return 0
        }
        var readIndex = 0
        if (isBack && length > 0) {
            isBack = false
            b[offset] = back
            length--
            offset++
            readIndex = 1
        }
        if (length > 0) {
            if (byteSource == null) {
                return -1
            }
            val read = byteSource!!.getBytes(byteSourcePosition, b, offset, length)
            // A source result of zero or less leaves the offset unchanged.
            if (read > 0) {
                readIndex += read
                byteSourcePosition += read.toLong()
            }
        }
        if (readIndex == 0) {
            return -1
        }
        return readIndex
    }
}
