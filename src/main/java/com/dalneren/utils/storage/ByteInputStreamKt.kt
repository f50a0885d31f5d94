/*
 * Small stream and file helpers: finalize closes the stream, File.inputStream gives null for a
 * missing file, and use runs the block, then closes and returns true.
 */
package com.dalneren.utils.storage

fun ByteInputStream.finalize() {
    close()
}

fun File.inputStream(): ByteInputStream? {
    if (!exists()) {
        return null
    }
    return ByteInputStream(this.absolutePath)
}


fun File.outputStream(): OutputStream {
    return OutputStream(this.absolutePath)
}

inline fun ByteInputStream.use(block: (ByteInputStream) -> Unit): Boolean {
    block.invoke(this)
    close()
    return true
}
