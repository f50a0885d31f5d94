/*
 * Android backing for the shared File operations, where each one delegates to a java.io.File kept
 * in native, which _init builds from a path. Every operation casts native to java.io.File and
 * returns a fallback (false, 0, -1 or an empty list) when it is not one, so calling before _init
 * gives defaults rather than throwing. Only _createNewFile logs and rethrows. The root directory
 * is looked up lazily from the app context's external files directory named "app" and cached. The
 * ByteArray helpers decode numbers through ByteBuffer.
 */
package com.dalneren.utils.storage

import android.content.Context
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.XLog
import java.nio.ByteBuffer

/**
 * Cache for currentRootDirectory. It is only set once a context is found and getExternalFilesDir
 * does not throw, so earlier failures are retried on the next call.
 */
private var currentRootFile: File? = null

internal actual fun File._canRead(): Boolean {
    val file = native
    return (file as? java.io.File)?.canRead() ?: false
}

internal actual fun File._canWrite(): Boolean {
    val file = native
    return (file as? java.io.File)?.canWrite() ?: false
}

internal actual val File.Companion.separator: Char
    get() = '/'

internal actual fun File._createNewFile(): Boolean {
    val file = native
    return if (file is java.io.File) {
        try {
            file.createNewFile()
        } catch (e: Exception) {
            // The path is logged before rethrowing, so the caller still sees the original
            // exception, such as an IOException when the parent directory is missing.
            XLog.loge("createNewFile failed: file path = ${file.absolutePath}")
            throw e
        }
    } else {
        false
    }
}

internal actual fun File._delete(): Boolean {
    val file = native
    return (file as? java.io.File)?.delete() ?: false
}

internal actual fun File._exists(): Boolean {
    val file = native
    return (file as? java.io.File)?.exists() ?: false
}

internal actual fun File._getSeparator(): Char {
    TODO("_getSeparator not")
}

internal actual fun File._init(path: String): Boolean {
    native = java.io.File(path)
    return true
}

internal actual fun File._isDirectory(): Boolean {
    val file = native
    return (file as? java.io.File)?.isDirectory ?: false
}

internal actual fun File._isFile(): Boolean {
    val file = native
    return (file as? java.io.File)?.isFile ?: false
}

internal actual fun File._lastModified(): Long {
    val file = native
    return (file as? java.io.File)?.lastModified() ?: 0L
}

/**
 * Returns -1 rather than 0 when native is not a java.io.File, which keeps this case apart from a
 * missing file, for which java.io.File reports 0.
 */
internal actual fun File._length(): Long {
    val file = native
    return (file as? java.io.File)?.length() ?: -1L
}

internal actual fun File._listFiles(): MutableList<File> {
    val file = native
    // listFiles gives null for a non-directory or an I/O error, which becomes an empty list. Each
    // child is wrapped in a new File built from its absolute path.
    return (file as? java.io.File)?.listFiles()?.map {
        File(it.absolutePath)
    }?.toMutableList() ?: mutableListOf()
}

internal actual fun File._mkdirs(): Boolean {
    val file = native
    return (file as? java.io.File)?.mkdirs() ?: false
}

internal actual fun File._renameTo(newFile: File): Boolean {
    val file = native
    return if (file is java.io.File) {
        // The destination's parent directory is created first, because java.io.File.renameTo fails
        // when the target directory does not exist.
        newFile.checkAndCreateParent()
        file.renameTo(java.io.File(newFile.absolutePath))
    } else {
        false
    }
}

actual fun File.Companion.currentRootDirectory(): File {
    return currentRootFile ?: if (ComposeContext.context is Context) {
        try {
            val context = ComposeContext.context as Context
            // A null external directory turns into File(""), and that value is cached as well, so
            // later calls return it without asking the context again.
            File(context.getExternalFilesDir("app")?.absolutePath ?: "").also {
                currentRootFile = it
            }
        } catch (e: Exception) {
            XLog.loge("getExternalFilesDir failed: ${e.message}")
            File("")
        }
    } else {
        File("")
    }
}

internal actual fun fileSeparator(): String {
    return File.separator.toString()
}

internal actual val File.Companion.userHome: String
    get() = ""

actual fun File.Companion.projectDir(): String {
    return ""
}

/**
 * Convert the first four bytes of the array  into an Int with a big-endian interpretation.
 * @return an Integer value
 */
internal actual fun ByteArray.toInt(): Int {
    // ByteBuffer reads big-endian by default, so [0, 0, 1, 0] gives 256. Fewer than four bytes
    // throws BufferUnderflowException.
    return ByteBuffer.wrap(this).int
}

/**
 * Convert the first eight bytes of the array  into a Long with a big-endian interpretation.
 * @return a Long value
 */
internal actual fun ByteArray.toLong(): Long {
    return ByteBuffer.wrap(this).long
}

/**
 * Convert the first four bytes of the array  into a Float with a big-endian interpretation.
 * @return a Float value
 */
internal actual fun ByteArray.toFloat(): Float {
    return ByteBuffer.wrap(this).float
}
