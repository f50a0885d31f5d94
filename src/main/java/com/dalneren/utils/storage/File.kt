/*
 * File handle that works on any platform. The path is normalized at construction, and queries and
 * changes go to platform-specific expect functions. The name helpers work on absolutePath alone
 * through FileUtils. readBytes and writeBytes go through the ByteInputStream and OutputStream
 * extensions. renameTo runs under one lock shared by all instances and falls back to copying, then
 * deleting the source, when the platform rename fails.
 */
package com.dalneren.utils.storage

import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.getPathCovert

class File {
    val absolutePath: String
    var native: Any? = null

    companion object {
        val separator get() = "/"
        val separatorChar: Char = getSeparator()
        /**
         * This instance serves only as the monitor for renameTo; creating it runs _init with an
         * empty path.
         */
        private val renameLock = File("")
    }

    constructor(path: String) {
        // _init receives the path as given, not the normalized absolutePath.
        absolutePath = FileUtils.removeDoubleSeparator(path.getPathCovert())
        this._init(path)
    }

    constructor(parent: String, name: String) {
        // The parent is converted and joined with "/", and the result is normalized and converted
        // again; _init gets the joined path before normalization.
        val newPath = "${parent.getPathCovert()}$separator$name"
        absolutePath = FileUtils.removeDoubleSeparator(newPath).getPathCovert()
        this._init(newPath)
    }

    fun canRead(): Boolean  = _canRead()

    fun canWrite(): Boolean  = _canWrite()

    fun copyTo(targetFile: File, overwrite: Boolean): File {
        // Returns the target passed in, not the result of copyFile.
        FileUtils.copyFile(this, targetFile)
        return targetFile
    }

    fun createNewFile(): Boolean = _createNewFile()

    fun delete(): Boolean = _delete()


    fun mkdirs(): Boolean = _mkdirs()

    fun exists(): Boolean = _exists()

    val extension: String
        get() {
            // Text after the last dot, or "" if there is none; "a.tar.gz" gives "gz".
            return name.substringAfterLast('.', "")
        }

    val fileName: String
        get() {
            // Splits name on backslashes and keeps the last piece.
            return name.split("\\").last()
        }

    val name: String
        get() = FileUtils.getFileName(absolutePath)

    val nameWithoutExtension: String
        get() {
            return FileUtils.getFileNameWithoutSuffix(absolutePath)
        }

    fun getParent(): String? {
        // An empty parent path becomes null, and parentFile passes that null on.
        return FileUtils.getParentPath(absolutePath).let { res -> res.ifEmpty { null } }
    }

    val parentFile: File? get() {
        val parent = getParent()
        return if (parent != null) {
            File(parent)
        } else {
            null
        }
    }

    val isDirectory: Boolean get() = _isDirectory()

    fun isFile(): Boolean = _isFile()

    fun lastModified(): Long = _lastModified()


    fun length(): Long = _length()

    fun listFiles(): MutableList<File> = _listFiles()

    fun readBytes(): ByteArray? {
        // Allocates length() bytes and makes a single read call. It returns null unless that read
        // fills the array exactly, which includes a missing file with a nonzero reported length.
        val res = ByteArray(length().toInt())
        var readBytes = 0
        inputStream()?.apply {
            readBytes = read(res);
            close()
        }
        if (readBytes != res.size) {
            XLog.error("readBytes: $absolutePath: $readBytes != ${res.size}")
            return null
        }
        return res
    }

    fun readText(): String = Utils.readFromFile(absolutePath)

    fun renameTo(newFile: File): Boolean {
        // The lock lives in the companion, so renames run one at a time across all File instances.
        synchronized(renameLock) {
            val result = _renameTo(newFile)
            if (!result) {
                // When the target is a directory, the result is just the directory copy, and the
                // source is kept.
                if (newFile.isDirectory) {
                    return FileUtils.copyDirectory(this, newFile)
                }
                if (isDirectory) {
                    // A source directory is deleted only after a successful copy; a failed copy
                    // falls through to the file-copy path below.
                    if (FileUtils.copyDirectory(this, newFile)) {
                        FileUtils.deleteDirectory(this)
                        return true
                    }
                }

                if (FileUtils.copyFile(this, newFile).length == 0) {
                    return false
                }
                // Re-queries the target through a fresh File and deletes the source only when the
                // sizes match, for example 1024 and 1024; otherwise both are kept and false is
                // returned.
                if (File(newFile.absolutePath).let { it.exists() && it.length() == length() }) {
                    this._delete()
                    return true
                }
                return false
            }
        }
        return true
    }

    fun setLastModified(date: Long) {
        TODO("Not yet implemented:setLastModified")
    }

    fun writeBytes(bytes: ByteArray) {
        outputStream()?.apply {
            write(bytes)
            close()
        }
    }

    fun writeText(content: String) {
        Utils.writeToFile(absolutePath, content)
    }

    fun listFiles(filter: FilenameFilter): List<File> {
        val result = mutableListOf<File>()
        listFiles().forEach {
            // The filter receives this directory and each child's absolute path, not its bare
            // name.
            if (filter.accept(this, it.absolutePath)) result.add(it)
        }
        return result
    }

    fun listFiles(filter: (pathName: String) -> Boolean): MutableList<File> {
        val result = mutableListOf<File>()
        listFiles().forEach {
            if (filter(it.absolutePath)) result.add(it)
        }
        return result
    }
}

/**
 * Platform actuals provide these functions; both constructors call _init after absolutePath is
 * set.
 */
internal expect fun File._init(path: String): Boolean
internal expect fun File._exists():Boolean
internal expect fun File._mkdirs():Boolean
internal expect fun File._canWrite():Boolean
internal expect fun File._canRead():Boolean
internal expect fun File._isFile():Boolean
internal expect fun File._isDirectory():Boolean
internal expect fun File._createNewFile():Boolean
internal expect fun File._length():Long
internal expect fun File._lastModified(): Long
internal expect fun File._delete():Boolean
internal expect fun File._renameTo(newFile:File):Boolean
internal expect fun File._listFiles():MutableList<File>
