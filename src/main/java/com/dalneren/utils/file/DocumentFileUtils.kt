/*
 * Copies, reads, writes and creates files given as FileCompact wrappers, raw streams or path
 * strings. Path-based methods share one flow: get a Context from getDefaultContext, resolve a
 * document file through DocumentFileCompat.getDocumentFile, then act on it. Any missing link ends
 * in false or an empty string. Stream copies move data in 1 MiB chunks and close both streams
 * after a normal finish. Text is read and written as UTF-8.
 */
package com.dalneren.utils.file

import android.content.Context
import com.dalneren.utils.FileUtils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

/**
 * Utils to copy, read and write files for APIs with and without SAF (Storage Access Framework).
 *
 */
object DocumentFileUtils {

    /**
     * Takes priority over DocumentFileCompat's default when non-null; every path-based method here
     * reads it only through getDefaultContext.
     */
    @JvmStatic
    var context: Context? = null


    @JvmStatic
    fun getDefaultContext(): Context? {
        // A null result makes each path-based caller return early, with false or "".
        return context ?: DocumentFileCompat.getDefaultContext()
    }


    /**
     * Copy File
     *
     * Can be internal to internal, external to external, internal to external or external to internal.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(src: FileCompact, dest: FileCompact): Boolean {
        // Streams are used whenever either side does not wrap a java.io.File; only a pair of
        // java.io.File reaches the path copy below.
        if (!src.isIoFile || !dest.isIoFile) {
            // SAF
            return copyFileStream(src.openInputStream(), dest.openOutputStream())
        }
        // Reached only when both sides are a java.io.File, so getFile() is non-null on each side.
        FileUtils.copyFile(File(src.getFile()!!.absolutePath), File(dest.getFile()!!.absolutePath))
        // The pair is handed over as com.dalneren.utils.storage.File objects built from the
        // absolute paths, not as the java.io.File instances themselves.
        return true
    }

    /**
     * Copies all bytes from inputStream to fileOutputStream and closes both. Returns false and
     * touches neither stream when either one is null.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFileStream(inputStream: InputStream?, fileOutputStream: OutputStream?): Boolean {
        if (inputStream == null || fileOutputStream == null) {
            // The two booleans show which side is null; "c stream: true, false" means only the
            // input is missing.
            XLog.error("c stream: ${inputStream == null}, ${fileOutputStream == null}")
            return false
        }
        val n = inputStream.available()
        // 1 shl 20 is 1,048,576 bytes, so a 3 MB input takes three full reads, one partial read
        // and a final read returning -1.
        val arrayBuffer = ByteArray(1 shl 20)
        var len: Int
        // read returns -1 at end of stream, and the loop stops on any count of 0 or less.
        while (inputStream.read(arrayBuffer).also { len = it } > 0)
            fileOutputStream.write(arrayBuffer, 0, len)
        // Reached only when the loop ends without an exception.
        inputStream.close()
        fileOutputStream.close()

        return true
    }


    /**
     * Copy File
     *
     * Appends `length` extra bytes after the copied content.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyPdfFile(src: FileCompact, dest: FileCompact, length: Int = 512): Boolean {
        // A null from either open is passed on and becomes the false return of the stream
        // overload.
        return copyPdfFile(src.openInputStream(), dest.openOutputStream(), length)
    }

    /**
     * Performs the same copy as copyFileStream, then writes length more single bytes before
     * closing. With the default of 512, the output is the input size plus 512 bytes.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyPdfFile(inputStream: InputStream?, fileOutputStream: OutputStream?, length: Int = 512): Boolean {
        if (inputStream == null || fileOutputStream == null) {
            XLog.error("c stream: ${inputStream == null}, ${fileOutputStream == null}")
            return false
        }
        val n = inputStream.available()
        val arrayBuffer = ByteArray(1 shl 20)
        var len: Int
        while (inputStream.read(arrayBuffer).also { len = it } > 0)
            fileOutputStream.write(arrayBuffer, 0, len)
        // Runs length times, so zero or a negative length appends nothing.
        for (i in 0 until length) {
            fileOutputStream.write(Math.random().toInt())
        }

        inputStream.close()
        fileOutputStream.close()

        return true
    }



    @JvmStatic
    fun deleteDirectory(f: FileCompact) {
        // The Boolean from FileCompact.delete is dropped. For a java.io.File, File.delete removes
        // a directory only when it is empty.
        f.delete()
    }

    /**
     * Reads the whole document at path as UTF-8 text. Returns "" when there is no context, no
     * document file, no stream, or memory runs out. Unlike the methods below, it does not strip
     * the external storage prefix from path.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFromFile(path: String): String {
        try {
            val localContext = getDefaultContext() ?: return ""
            val documentFile = DocumentFileCompat.getDocumentFile(localContext, path) ?: return ""

            val stream = documentFile.openInputStream(localContext)
            if (stream == null) {
                return ""
            }
            val reader = BufferedReader(
                    InputStreamReader(stream, "UTF-8"))
            val buffer = StringBuffer()
            // Reads 8192 chars at a time. A 20,000-char file takes reads of 8192, 8192 and 3616,
            // then one returning -1.
            val arr = CharArray(8192)
            var count: Int
            do {
                count  = reader.read(arr)
                if (count > 0) {
                    buffer.append(arr, 0, count)
                }
            } while (count > 0)
            reader.close()

            return buffer.toString()
        } catch (e: OutOfMemoryError) {
            // An OutOfMemoryError on a huge file yields "", which callers cannot tell apart from
            // an empty file.
            return ""
        }
    }


    /**
     * Uses the same decoding loop as the path overload, but the caller opens the stream. Closing
     * the reader closes the stream too.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFromFile(inputStream: InputStream?): String {
        try {
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            val buffer = StringBuffer()
            val arr = CharArray(8192)
            while (true) {
                val count = reader.read(arr)
                if (count > 0) {
                    buffer.append(arr, 0, count)
                }
                if (count <= 0) {
                    break
                }
            }
            reader.close()

            return buffer.toString()
        } catch (e: OutOfMemoryError) {
            return ""
        }
    }

    /**
        Create file if it does not exist yet.
     */
    @JvmStatic
    fun createFile(filePath: String): Boolean {
        try {
            val act = getDefaultContext() ?: return false
            // Strips the external storage prefix so the lookup gets only the remainder; for a
            // prefix P, P + "/Docs/a.txt" becomes "/Docs/a.txt".
            var path = filePath
            if (path.startsWith(SimpleStorage.externalStoragePath)) {
                path = path.substring(SimpleStorage.externalStoragePath.length)
            }
            val documentFile = DocumentFileCompat.getDocumentFile(act, path)
            if (documentFile == null) {
                return false
            }
            // An existing file is left untouched and the method returns true.
            if (!documentFile.exists()) {
                if (!documentFile.createFile(act))  {
                    XLog.error("cannot create file")
                    return false
                }
            }
        } catch (e: Exception) {
            // Any exception, IOException included, turns into false here.
            XLog.errorCurrent(e)
            return false
        }
        return true
    }

    /**
        Write String to the given stream and close it.
     */
    @JvmStatic
    fun writeToFile(out: OutputStream, content: String): Boolean {
        try {
            // Encoded as UTF-8, so a non-ASCII character such as "é" takes two bytes.
            out.write(content.toByteArray(Charsets.UTF_8))
            out.flush()
            out.close()
        } catch (e: IOException) {
            // An IOException reaches the caller, while any other exception is reported through
            // XLog.errorCurrent and turned into false.
            throw e
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            return false
        }
        return true
    }


    /**
        Write String to file, replacing an existing file.
     */
    @JvmStatic
    fun writeToFile(filePath: String, content: String): Boolean {
        try {
            val act = getDefaultContext() ?: return false
            var path = filePath
            // Strips the prefix the same way as createFile.
            if (path.startsWith(SimpleStorage.externalStoragePath)) {
                path = path.substring(SimpleStorage.externalStoragePath.length)
            }
            var documentFile = DocumentFileCompat.getDocumentFile(act, path)
            if (documentFile == null) {
                return false
            }
            // Deleting and then recreating means the new content fully replaces the old file, with
            // no leftover tail.
            if (documentFile.exists()) {
                // file exists, recreate it
                documentFile.delete()
            }
            // createFile is called on the same documentFile object that was just deleted.
            if (!documentFile.createFile(act)) {
                XLog.error("writeToFile: cannot create file")
                return false
            }



            // A null stream skips the write and falls through to the final return false.
            val stream = documentFile.openOutputStream(act, false)
            // write to file
            if (stream != null) {
                stream.write(content.toByteArray(Charsets.UTF_8))
                stream.flush()
                stream.close()
                return true
            }

        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            return false
        }
        return false
    }


    /**
     * Makes sure the parent directory of filePath exists. Returns true when the parent is already
     * there or was created.
     */
    @JvmStatic
    fun checkAndCreateParent(filePath: String) : Boolean {
        try {
            val act = getDefaultContext() ?: return false
            var path = filePath
            if (path.startsWith(SimpleStorage.externalStoragePath)) {
                path = path.substring(SimpleStorage.externalStoragePath.length)
            }
            val documentFile = DocumentFileCompat.getDocumentFile(act, path)
            if (documentFile == null) {
                return false
            }
            // Looks up the parent of the resolved document; a null parent gives false.
            val parent = parentDocumentFile(documentFile, act)
            if (parent == null) {
                return false
            } else
                if (!parent.exists()) {
                    // create parent directory
                    if (!parent.mkdirs(act)) {
                        XLog.error("cannot create dir")
                        return false
                    }
                }
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            return false
        }
        return true
    }

}
