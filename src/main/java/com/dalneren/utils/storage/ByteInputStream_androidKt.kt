/*
 * Android setup for ByteInputStream. It opens the file and loads it fully into a byte array when
 * readToMemory is set and available() reports under 80 MiB (83,886,080 bytes). Otherwise it reads
 * through a read-only RandomAccessFile. The probing FileInputStream is closed in either case.
 */
package com.dalneren.utils.storage

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

var nativeInputStream: NativeInputStream? = null

actual fun ByteInputStream._init(filePath: String, readToMemory: Boolean): Boolean {
    val stream = FileInputStream(filePath)
    if (readToMemory && stream.available() < 80 * 1024 * 1024) {
        // If inputStreamToArray yields null, byteSource is left as it was.
        inputStreamToArray(stream)?.let { byteSource = ArrayRandomAccessSource(it) }
    } else {
        byteSource = RAFRandomAccessSource(RandomAccessFile(filePath, "r"))
    }
    stream.close()
    return true
}

actual fun getSystemFontFamilies(): List<String> {
    TODO("Not yet implemented")
}

@Throws(IOException::class)
fun inputStreamToArray(`is`: InputStream): ByteArray? {
    val bufferSize = 8192;
    val buffer = ByteArray(bufferSize)
    val output = ByteArrayOutputStream()
    var n: Int
    while (-1 != `is`.read(buffer).also { n = it }) {
        // Stops on end of stream (-1) and also on a zero-length read, so the loop cannot spin on
        // 0.
        if (n < 1) {
            break
        }
        output.write(buffer, 0, n)
    }
    output.close()
    return output.toByteArray()
}
