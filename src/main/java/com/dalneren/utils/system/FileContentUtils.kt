/*
 * Turns a Uri or a stream into a readable local file path, usually by copying the content into a
 * temp directory under the app's current root directory. getFilePath is the entry point: a Uri
 * without authority is treated as a plain path, while one with authority goes through the
 * MediaStore DATA column, then a copy named after the provider's display name, then a copy named
 * after the Uri path. The copy routes all end in copyStream or Utils.copyFile, and name clashes in
 * the temp directory are handled by adding a counter to the name. getFPUriToPath parks its open
 * descriptor in two companion fields and clears them before it returns.
 */
package com.dalneren.utils.system

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns

import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRootDirectory
import com.dalneren.utils.view.StringConcatenator

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLDecoder

import unnamed.ComposeNodeUpdater
import unnamed.PathJoiner

class FileContentUtils {
    companion object {
        /**
         * Resolved once, when the companion is first used.
         */
        private val TEMP_DIR = PathJoiner.join(currentRootDirectory(File).absolutePath, "/temp/")

        val BUFFER_SIZE = 8192
        var sInputPFD: ParcelFileDescriptor? = null
        var sFileDescriptor: FileDescriptor? = null

        /**
         * Returns the extension with its dot, taken only from the last path segment: "a/b.txt"
         * gives ".txt", "a.b/c" gives "" because the dot lies before the last slash.
         */
        private fun getType(filePath: String): String {
            var targetType = ""
            val startFileType = filePath.lastIndexOf(".")
            if (startFileType in (filePath.lastIndexOf('/') + 1) until filePath.length) {
                targetType = filePath.substring(startFileType)
            }

            return targetType
        }

        /**
         * Keeps only the last segment; "a/b/", "." and ".." give null.
         */
        private fun baseNameOf(name: String): String? {
            val baseName = name.substringAfterLast('/')
            return if (baseName.isEmpty() || baseName == "." || baseName == "..") null else baseName
        }

        /**
         * Returns silently when the provider gives no stream; errors are logged, not thrown. The
         * fd sync pushes the written bytes to disk before close.
         */
        fun copy(context: Context, srcUri: Uri, dstFile: File) {
            try {
                val `in`: InputStream = context.contentResolver.openInputStream(srcUri) ?: return
                val out = FileOutputStream(dstFile.absolutePath)
                copyStream(`in`, out)
                out.fd.sync()
                `in`.close()
                out.close()

            } catch (e: Exception) {
                XLog.error("get uri: $srcUri, ${e.localizedMessage}")
            }
        }


        @Throws(IOException::class)
        fun copyStream(input: InputStream?, output: OutputStream?): Int {
            val buffer = ByteArray(BUFFER_SIZE)
            val `in` = BufferedInputStream(input, BUFFER_SIZE)
            val out = BufferedOutputStream(output, BUFFER_SIZE)
            var count = 0
            var n: Int
            try {
                `in`.available()
                while (`in`.read(buffer, 0, BUFFER_SIZE).also { n = it } != -1) {
                    out.write(buffer, 0, n)
                    count += n
                }
                out.flush()
            } finally {
                try {
                    `in`.close()
                } catch (e: IOException) {
                    XLog.error(e.message!!, e)
                }
            }
            return count
        }

        /*
         * return value is null when the uri has no path or no file name
         */
        fun getCopyFile(uri: Uri?, mimeType: String?): File? {
            val path = uri?.path ?: return null
            val fileName = File(path).fileName
            val targetFilename = getType(path)

            // end is where the extension starts, e.g. "photo.jpg" gives 5 and base "photo". When
            // the extension is empty or covers the whole name, end falls back to length minus one,
            // and an empty name gives -1 and null.
            var end = fileName.length - targetFilename.length
            if (end <= 0 || end > fileName.length - 1) {
                end = fileName.length - 1
            }
            if (end < 0) return null

            var append = 0
            val noextFile = fileName.substring(0, end)
            var copyFileName = TEMP_DIR + fileName
            // The plain name is tried first; if it exists, candidates are built from the base
            // name, a counter starting at 0 and the extension until one is free.
            while (File(copyFileName).exists()) {
                copyFileName = ComposeNodeUpdater.concat(TEMP_DIR, noextFile + "_" + append, targetFilename)
                append++
            }

            // For PDFs whose name contains "msf", the counted name is replaced by one from
            // Utils.getUUID(6) with a .pdf extension.
            if (fileName.contains("msf") && mimeType != null && mimeType == "application/pdf") {
                copyFileName = StringConcatenator.concat(TEMP_DIR, "/", Utils.getUUID(6), ".pdf")
            }

            val localFile = File(copyFileName)
            val parentDir = localFile.parentFile

            if (parentDir != null && !parentDir.exists()) {
                FileUtils.checkAndCreateParent(localFile)
            }

            // Deleting then creating leaves an empty file that exists; if creation fails the
            // caller sees a missing file, and getFilePathFromURI then returns null.
            localFile.delete()

            try {
                localFile.createNewFile()
            } catch (ignored: IOException) {

            }
            return localFile

        }


        // return new File path
        fun getCopyFilePath(`in`: InputStream?, fileName: String): String? {
            // Only the base name is used, so the copy lands directly in TEMP_DIR, overwriting any
            // file of that name. The path is returned even when the copy fails, since errors are
            // only logged.
            var fileName = baseNameOf(fileName) ?: return null
            fileName = PathJoiner.join(TEMP_DIR, fileName)

            val targetFileType = getType(fileName)
            try {
                val f = File(fileName)
                if (f.exists()) {
                    f.delete()
                }
                FileUtils.checkAndCreateParent(f)
                f.delete()
                f.createNewFile()
                val out = FileOutputStream(f.absolutePath)

                copyStream(`in`, out)
                out.fd.sync()
                out.close()
            } catch (e: Exception) {
                XLog.errorCurrent(e)
            }

            return fileName
        }

        // copies the content behind the uri into the temp dir and returns the copy's path
        fun getFPUriToPath(uri: Uri, context: Context): String? {
            var fileName: String?
            try {
                fileName = uri.path
                if (fileName != null && fileName.contains("/raw/")) {
                    fileName = URLDecoder.decode(fileName, "UTF-8")!!
                    fileName = fileName.replaceFirst("/raw/".toRegex(), "")
                    val targetFile = File(fileName)
                    if (targetFile.exists()) return fileName
                }
                XLog.dbg("uri path: ${uri.path}")
                // Kept in the companion fields so the finally block can close it on every exit
                // path.
                sInputPFD = context.contentResolver.openFileDescriptor(uri, "r")
                sFileDescriptor = sInputPFD!!.fileDescriptor
                val `is`: InputStream = FileInputStream(sFileDescriptor)
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // Only the first row's DISPLAY_NAME is used as the copy's name.
                cursor.moveToFirst()
                fileName = cursor.getString(nameIndex)
                XLog.dbg("fileName: $fileName")
                val des = getCopyFilePath(`is`, fileName!!)
                XLog.dbg("result: $des")
                cursor.close()
                return des
            } catch (e: Exception) {
                XLog.error("getFPUriToPath", e)
                return null
            } finally {
                try {
                    sInputPFD?.close()
                    sFileDescriptor?.sync()
                } catch (e: Exception) {
                } finally {
                    sInputPFD = null
                    sFileDescriptor = null
                }
            }
        }

        /**
         * return file path by parsing uri we asked
         *
         * @param uri :        just uri
         * @param context:     Proper Context
         * @param mimeType:    mime type of the content
         * @return : File Path, or null
         */
        fun getFilePath(uri: Uri, context: Context, mimeType: String): String? {
            // Candidates are accepted in order: a MediaStore DATA path for "media" authorities,
            // then the display-name copy, each only if the file exists and is non-empty. The final
            // path-named copy is returned without that check.
            val path = uri.path ?: return null

            if (uri.authority != null && uri.authority != "") {
                XLog.dbg("uri: $uri")
                if (uri.authority!!.contains("media")) {
                    val imagePath = getFilePathFromContentUri(uri, context)
                    if (imagePath != null) {
                        val f = File(imagePath)
                        if (f.exists() && f.length() != 0L)
                            return imagePath
                    }
                }
                var content = getFPUriToPath(uri, context)
                if (content != null) {
                    val f = File(content)
                    if (f.exists() && f.length() != 0L)
                        return content
                }
                content = getFilePathFromURI(uri, context, mimeType)
                return content
            } else {
                val f = File(path)
                if (f.exists()) return path
            }
            return null
        }

        /**
         * copy file and return new file path
         *
         * @param contentUri: Uri in mobile
         * @param context:    Proper Context
         * @param type:       mime type of the content
         * @return: absolute path of the copy under the temp dir in App.
         */
        fun getFilePathFromURI(contentUri: Uri, context: Context, type: String?): String? {
            // Returns null when getCopyFile gives no file or could not create it.
            val copyFile = getCopyFile(contentUri, type) ?: return null
            if (copyFile.exists()) {
                copy(context, contentUri, copyFile)
            } else {
                return null
            }
            return copyFile.absolutePath
        }


        /**
         * Reads the DATA column of the first row and passes it to getCopyFilePath, which returns
         * null for a null path. A missing column or an empty cursor ends in the catch, which logs
         * and returns null.
         */
        fun getFilePathFromContentUri(uri: Uri, contentResolver: Context): String? {
            return try {
                var path: String? = null
                val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
                // the contentResolver parameter is a Context
                val cursor =
                    contentResolver.contentResolver.query(uri, filePathColumn, null, null, null)
                if (cursor != null) {
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                    path = cursor.getString(columnIndex)
                    cursor.close()
                }
                getCopyFilePath(path)
            } catch (e: Exception) {
                XLog.error("getFilePathFromContentUri", e)
                return null
            }

        }

        // copies a file outside the root directory into the temp dir and returns the copy's path
        fun getCopyFilePath(filePath: String?): String? {
            if (filePath == null) return null
            // Paths already under the current root directory are returned unchanged without
            // copying.
            if (filePath.contains(currentRootDirectory(File).absolutePath)) return filePath
            val fileName = File(filePath).fileName
            val type = getType(filePath)
            // Unlike getCopyFile there is no clamping here: "a.txt" gives end 1 and base "a".
            val end = fileName.length - type.length
            var append = 0
            val noextFile = fileName.substring(0, end)
            var copyFileName = PathJoiner.join(TEMP_DIR, fileName)
            while (File(copyFileName).exists()) {
                copyFileName = ComposeNodeUpdater.concat(TEMP_DIR, noextFile + "_" + append, type)
                append++
            }
            try {
                val f = File(copyFileName)
                FileUtils.checkAndCreateParent(f)
                f.delete()
                f.createNewFile()
                Utils.copyFile(File(filePath), File(copyFileName))
            } catch (e: IOException) {
                XLog.errorCurrent(e)
            }
            // Returned even when the copy failed, since IOExceptions are only logged.
            return copyFileName
        }

    }
}
