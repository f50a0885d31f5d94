/*
 * Extracts a zip archive into a directory, refusing entries whose resolved path leaves it, and
 * builds a zip from a list of files and folders. zipFolder walks each input with the recursive
 * zipFile helper, naming entries by their path relative to the first input's parent. It writes to
 * a temporary file beside the destination, checks that the file reopens as a zip, then moves it to
 * dest. Errors are logged and reported as false rather than thrown.
 */
package com.dalneren.utils.storage

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Returns true only after every entry has been extracted; any exception, including an entry
 * resolving outside outPath, is logged and gives false, and files already extracted stay on disk.
 */
fun unZipFolder(filePath: String, outPath: String): Boolean {
    var zipFile: java.util.zip.ZipFile? = null
    val file = java.io.File(filePath)
    XLog.dbg("start unzip")
    try {
        // Entry names are decoded as GBK.
        zipFile = java.util.zip.ZipFile(file, Charset.forName("GBK"))
        var inputStream: InputStream
        val outFile = java.io.File(outPath)
        XLog.dbg("outPath: $outPath @ ${outFile.exists()}")
        val outDir = java.io.File(outPath, "").canonicalPath
        // Appending the separator keeps a sibling such as out2 from passing the prefix check for
        // out.
        val outDirPrefix = if (outDir.endsWith(java.io.File.separator)) outDir else outDir + java.io.File.separator
        val ungzipFiles = zipFile.entries()
        while (ungzipFiles.hasMoreElements()) {
            val zipEntry: ZipEntry = ungzipFiles.nextElement()
            inputStream = zipFile.getInputStream(zipEntry)
            val fileName = zipEntry.name
            val outFile = java.io.File(outPath, fileName)
            val outFilePath = outFile.canonicalPath
            // Canonical paths resolve .. and links, so an entry like ../x resolves outside and
            // aborts the whole extraction.
            if (outFilePath != outDir && !outFilePath.startsWith(outDirPrefix)) {
                inputStream.close()
                throw IOException("zip entry is outside of the target directory: $fileName")
            }
            // Entries ending in / are directories and are only created.
            if ("/" == fileName || fileName.endsWith("/")) {
                outFile.mkdirs()
                continue
            }
            if (!outFile.exists()) {
                val parentFile = outFile.parentFile
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                outFile.createNewFile()
            }
            // Existing files are overwritten.
            val fileOutputStream = FileOutputStream(outFile)
            val buffer = ByteArray(1024 * 1024)
            while (true) {
                val count = inputStream.read(buffer)
                if (count <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, count)
            }
            inputStream.close()
            fileOutputStream.close()
        }
        return true
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    } finally {
        if (null != zipFile) {
            zipFile.close()
        }
    }

    return false
}

/**
 * Adds one file, or every file under a directory, to out; directories get no entry of their own,
 * so empty ones are left out. Errors are logged rather than thrown, so one failing file doesn't
 * stop the others.
 */
@Throws(IOException::class)
private fun zipFile(
    out: ZipOutputStream, file: File, rootPath: String, zipListener: ZipListener?
) {
    var fileInputStream: FileInputStream? = null
    try {
        val buffer = ByteArray(4096)
        // Example: rootPath /a/b and file /a/b/c/d.txt give entry c/d.txt once the leading / is
        // dropped.
        val entryPath = file.absolutePath.replace(rootPath, "")
        val zipEntry = if (entryPath.startsWith("/")) {
            entryPath.substring(1)
        } else {
            entryPath
        }
        val entryName = file.name
        val isDirectory = file.isDirectory
        if (!isDirectory) {
            // Ignored files are skipped before any entry is opened; the listener hears of a file
            // only after its entry is started.
            if (zipListener?.ignore(file) == true) {
                return
            }
            fileInputStream = FileInputStream(file.absolutePath)
            out.putNextEntry(ZipEntry(zipEntry))
            zipListener?.zipFile(file)
            // 向压缩文件中输出数据
            var readLength: Int
            while (fileInputStream.read(buffer).also { readLength = it } != -1) {
                out.write(buffer, 0, readLength)
            }
            out.closeEntry()
        } else {
            val listFiles = file.listFiles()
            val size = listFiles.size
            for (i in 0..<size) {
                zipFile(out, listFiles[i], rootPath, zipListener)
            }
        }
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    } finally {
        fileInputStream?.close()
    }
}

/**
 * Returns false for an empty list, a first file without a parent, or any failure; true only if the
 * temporary archive was moved to dest.
 */
fun zipFolder(
    context: ComposeContext?, dest: String, files: List<File>, zipListener: ZipListener? = null
): Boolean {
    if (files.size <= 0) {
        return false
    }
    // Entry names are relative to the first file's parent, so only inputs under that parent get
    // relative names.
    val rootPath = files[0].getParent() ?: return false
    var out: ZipOutputStream? = null
    var zipFile: File? = null
    try {
        val outFile = File(dest)
        if (!outFile.exists()) {
            outFile.parentFile!!.let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }
        // The archive is built in a file named by the current time in dest's folder, so dest is
        // replaced only after the archive is complete.
        zipFile = File("${outFile.getParent()}/${Utils.currentTime()}")
        out = ZipOutputStream(FileOutputStream(zipFile.absolutePath))
        var fileSize = files.size
        for (i in 0..<fileSize) {
            zipFile(out, files[i], rootPath, zipListener)
        }
        out.flush()
        out.close()
        // Nulling out keeps finally from closing it a second time.
        out = null
        val zipTestFile = File(zipFile.absolutePath)
        // Reopening the file checks it is a readable zip; a failure throws and ends in false.
        java.util.zip.ZipFile(zipTestFile.absolutePath).close()
        val moved = FileUtils.renameOrMoveFile(zipFile, outFile)
        XLog.dbg("zipFolder: $moved")
        return moved
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    } finally {
        // Removes the temporary file if it is still there, after a failed move or any error.
        if (null != zipFile && zipFile.exists()) {
            zipFile.delete()
        }
        out?.close()
    }
    return false
}
