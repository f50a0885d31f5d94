/*
 * Android actual declarations for reading bytes from an InputStreamNative into an array, either
 * whole or by offset and length.
 */
package com.dalneren.utils.storage

internal actual fun iosReadBytes(stream: InputStreamNative, bytes: ByteArray): Int {
    TODO("Not yet implemented")
}

internal actual fun iosReadBytes(stream: InputStreamNative, bytes: ByteArray, off: Int, len: Int): Int {
    TODO("Not yet implemented")
}
