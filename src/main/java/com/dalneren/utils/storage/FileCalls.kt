package com.dalneren.utils.storage

import com.dalneren.utils.FileUtils

// FileKt.kt's and FileUtils' path checks in the call form `fileExists(path)` that callers use.

fun fileExists(path: String): Boolean = path.fileExists()

/** Creates the missing folders above the file at [filePath]. */
fun checkAndCreateParent(filePath: String): Boolean = FileUtils.checkAndCreateParent(File(filePath))
/**
 * The same check reached as File.fileExists(path). It reads the path string, not a File instance.
 */
fun File.Companion.fileExists(path: String): Boolean = path.fileExists()

// FileKt.kt's toFile in the call form `toFile(path)` the pencil's brush loader uses.
fun toFile(path: String): File = path.toFile()
