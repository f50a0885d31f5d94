/*
 * Defines a byte source read by position whose methods return -1, or null for strings, unless a
 * subclass overrides them; also declares seek origins and a platform-specific output stream class.
 */
package com.dalneren.utils.storage

import java.io.IOException

abstract class RandomAccessSource  {

    open fun close() { }
    @Throws(IOException::class)
    open fun getByte(position:Long):Int {
        return -1
    }
     open fun getBytes(position: Long, bytes: ByteArray, off: Int, len: Int): Int {
        return -1
    }
     open fun length():Long { return -1 }
     open fun getInt32(position:Int):Int { return -1 }
     open fun getInt64(position:Int):Long { return -1 }
     open fun getFloat(position:Int):Float { return -1F }
     open fun getString(position:Int,count:Int):String? { return null }
}

expect class RandomAccessOutputStream(filePath: String, append: Boolean = false, random: Boolean = false): OutputStream {

}

enum class Seek {
    BEGIN,
    CURRENT,
    END
}
