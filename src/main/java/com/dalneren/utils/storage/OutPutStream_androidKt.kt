/*
 * Android _init installs a NativeOutputStream as the OutputStream's backing writer.
 */
package com.dalneren.utils.storage

actual fun OutputStream._init(filePath: String, append: Boolean, random: Boolean): Boolean {
    // Failure to open the file is thrown by the NativeOutputStream constructor, so false is never
    // returned.
    nativeOutputStream = NativeOutputStream(filePath, append, random)
    return true
}
