package com.dalneren.utils.storage

// The expected side of the Android actuals in File_androidKt.kt, ByteInputStream_androidKt.kt and
// InputStreamBase_androidKt.kt.

internal expect val File.Companion.separator: Char

internal expect fun File._getSeparator(): Char

expect fun File.Companion.currentRootDirectory(): File

internal expect fun fileSeparator(): String

internal expect val File.Companion.userHome: String

expect fun File.Companion.projectDir(): String

internal expect fun ByteArray.toInt(): Int

internal expect fun ByteArray.toLong(): Long

internal expect fun ByteArray.toFloat(): Float

/**
 * Named for iOS but declared here, so every target, Android too, needs an actual.
 */
internal expect fun iosReadBytes(stream: InputStreamNative, bytes: ByteArray): Int

internal expect fun iosReadBytes(stream: InputStreamNative, bytes: ByteArray, off: Int, len: Int): Int

expect fun ByteInputStream._init(filePath: String, readToMemory: Boolean): Boolean

expect fun getSystemFontFamilies(): List<String>

/** The separator of the parts of a file path. */
internal fun getSeparator(): Char = fileSeparator()[0]
