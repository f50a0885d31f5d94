package com.dalneren.utils.storage

import com.dalneren.utils.FileUtils

private var currentRootPath: String? = null

var defaultRootDirectoryName = "Mindhive"

/**
 * Caches the root path after the first non-empty lookup; an empty cached value is looked up again
 * on the next call.
 */
fun File.Companion.currentRooPath(): String {
    val path = currentRootPath
    if (path != null && path.isNotEmpty()) {
        return path
    }
    currentRootPath = currentRootDirectory().absolutePath
    // The elvis only satisfies the nullable type, since the line before has just assigned a value.
    return currentRootPath ?: ""
}

fun String.fileExists(): Boolean {
    return File(this).exists()
}

fun String.toFile(): File {
    return File(this)
}

fun String.mkdirs(): Boolean {
    return File(this).mkdirs()
}

@JvmName("mkdirsAt")
fun mkdirs(path: String): Boolean = path.mkdirs()

fun String.fileName(): String {
    return File(this).fileName
}

/** for any path, create the parent directory if it does not exist*/
fun String.checkAndCreateParent() {
    File(this).checkAndCreateParent()
}

/** for this child, create the parent directory if it does not exist*/
fun File.checkAndCreateParent() {
    FileUtils.checkAndCreateParent(this)
}

/** The root directory, in the form that names the File companion as its argument. */
fun currentRootDirectory(companion: File.Companion): File = companion.currentRootDirectory()
