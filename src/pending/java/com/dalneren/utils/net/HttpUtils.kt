package com.dalneren.utils.net

import com.dalneren.utils.TimeLog
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.string

import h7.c_2

import n7.m0_2
import n7.n0

import v7.b_2
import v7.f_2
import v7.h_2

import z7.d0_2
import z7.m_2
import z7.u_2

import java.io.RandomAccessFile
import kotlin.reflect.typeOf

object HttpUtils {

    private fun c_2<*>.installResumeClient() {
        e = true
        a(n0.b) { }
    }

    private fun m0_2.setDownloadTimeouts() {
        c(30_000_000)
        b(10_000)
        // The third value is two hours, so large downloads are not cut off.
        d(2 * 3_600_000)
    }

    private fun m_2.addRangeHeader(offset: Long) {
        // The range is open-ended, so it asks for everything from the offset to the end.
        e("Range", "bytes=$offset-")
    }


    suspend fun downloadFileWithResumeAndProgress(
        url: String,
        path: String,
        headers: Map<String, String>? = null,
        retry: Boolean = false,
        onProgress: ((Float) -> Unit)? = null,
    ): Boolean {
        val session = h7.e_2.a { installResumeClient() }
        var success = false

        try {

            val log = TimeLog(false)

            val file = File(path)
            // The resume offset is the current file length; a missing file starts from zero and
            // sends no Range header.
            val offset = if (file.exists()) file.length() else 0L

            val client = u7.c_2()
            u7.e_2.b(client, url)
            n0.b(client) { setDownloadTimeouts() }

            // Range header for resume
            if (offset > 0) {
                u7.e_2.a(client) {
                    addRangeHeader(offset)
                }
            }

            headers?.forEach { (key, value) ->
                i6.d_2.e(client, key, value)
            }


            val request = w7.n_2(client, session)

            request.b { response ->
                try {
                    val bytes = w7.h_2.a(response)
                    // Assumes the body holds only the bytes after the offset, as with a server
                    // that honours the Range header: a 100-byte file and a 400-byte body give 500.
                    // If the server ignores Range and sends the whole file, the total and the
                    // written data both come out wrong.
                    val totalSize = offset + bytes.size

                    var bytesWritten: Long = offset

                    // Continue writing the file at the resume offset
                    RandomAccessFile(path, "rw").use { raf ->
                        raf.seek(offset)
                        var start = 0

                        while (start < bytes.size) {
                            // Writes in slices of at most 32 KiB so progress is reported during
                            // the write rather than once at the end. A 100 KiB body gives four
                            // callbacks, after 32, 64, 96 and 100 KiB.
                            val count = minOf(32 * 1024, bytes.size - start)
                            raf.write(bytes, start, count)
                            start += count
                            bytesWritten += count

                            // report progress
                            onProgress?.let { callback ->
                                val progress = bytesWritten.toFloat() / totalSize.toFloat()
                                callback(progress)
                            }
                        }
                    }
                    // Set only once the whole body has been written. The value returned is this
                    // flag, so any earlier exception leaves the result false.
                    success = true
                } catch (e: Exception) {
                    XLog.error("Download failed: ${e.message}")
                    if (retry) {
                        XLog.dbg("Retrying $path")
                        // The retry passes retry = false, so there is at most one extra attempt.
                        // It also passes null headers, so the retry drops the caller's headers.
                        // The file length is read again, so the retry resumes from whatever the
                        // failed attempt wrote.
                        success = downloadFileWithResumeAndProgress(url, path, null, false, onProgress)
                    }
                }
            }

        } catch (e: Exception) {
            XLog.error("Download failed: ${e.message}")
        } finally {
            // The session is closed on every path, including after a failure, so each call builds
            // its own session.
            session.close()
        }

        return success
    }

    private fun c_2<*>.installGetTimeout() {
        try {
            a(n0.b)
        } catch (e: Exception) {
            XLog.error("Install HttpTimeout: ${e.message}")
        }
    }

    private fun m0_2.setGetTimeouts() {
        c(10_000)
        b(10_000)
        // The third value is three minutes.
        d(3 * 60 * 1_000)
    }

    suspend fun get(url: String, headers: Map<String, String>? = null): String? {
        var ret: String? = null
        try {
            h7.e_2.a { installGetTimeout() }.use { session ->
                val client = u7.c_2()
                u7.e_2.b(client, url)

                client.c(u_2.b)

                headers?.forEach { (key, value) ->
                    i6.d_2.e(client, key, value)
                }

                n0.b(client) { setGetTimeouts() }
                val request = w7.n_2(client, session)

                // Any failure, including a body that cannot be read as a string, is logged and
                // gives null instead of throwing.
                ret = request.c().d().a(j8.a_2(String::class, typeOf<String>())) as String
            }
        } catch (e: Exception) {
            XLog.error("get url: $url; ${e.message} @ $e")
            Utils.dumpStack()
        }
        return ret
    }

    private fun addFilePart(key: String, bytes: ByteArray, contentType: String?, contentDisposition: String?, form: b_2) {
        val headers = m_2(0).apply {
            // Without an explicit type the part is sent as generic binary data.
            e("Content-Type", contentType ?: "application/octet-stream")
            // The default disposition uses the form key as the file name.
            e("Content-Disposition", contentDisposition ?: "filename=${key}")
        }

        form.a.add(f_2(key, bytes, headers.l()))
    }


    private fun c_2<*>.installUploadTimeout() {
        try {
            a(n0.b)
        } catch (e: Exception) {
            XLog.error("Install HttpTimeout: ${e.message}")
        }
    }

    private fun d0_2.addUploadUrlParams(params: Map<String, String>?) {
        params?.forEach { (key, value) ->
            j.e(key, value)
        }
    }

    private fun m_2.addAuthorizationHeader(token: String) {
        e("Authorization", token)
    }

    suspend fun upload(url: String,
                       key: String,
                       bytes: ByteArray,
                       contentType: String? = null,
                       contentDisposition: String? = null,
                       params: Map<String, String>? = null,
                       headers: Map<String, String>? = null,
                       onUpload: (suspend (Long, Long?) -> Unit)? = null
    ): String? {
        var ret: String? = null
        try {
            h7.e_2.a { installUploadTimeout() }.use { session ->

                // multipart form
                val client = u7.c_2().apply {
                    u7.e_2.b(this, url)
                    e { addUploadUrlParams(params) }
                    headers?.forEach { (key, value) ->
                        i6.d_2.e(this, key, value)
                    }
                    c(u_2.c)
                    d = h_2(v7.e_2.a {
                        addFilePart(key, bytes, contentType, contentDisposition, this)
                    })
                    // The body is set before the progress listener, which is registered only when
                    // onUpload is given. Otherwise it is removed, so no listener is left over from
                    // earlier use of the same key.
                    b(null)
                    // register the upload progress listener, or clear it when none is given
                    onUpload?.let {
                        f.a(n7.e_2.a, j7.b_2(it))
                    } ?: run {
                        f.g().remove(n7.e_2.a)
                    }

                }

                val request = w7.n_2(client, session)

                val response = request.c()
                ret = response.d().a(j8.a_2(String::class, typeOf<String>())) as String
            }
        } catch (e: Exception) {
            XLog.error("post url: ${e.cause?.message}; ${e.message} @ $e")
        }
        return ret
    }


    private fun m0_2.setUploadTimeouts() {
        // All three values are five minutes, so large uploads have time to finish.
        c(5 * 60 * 1_000)
        b(5 * 60 * 1_000)
        d(5 * 60 * 1_000)
    }

    suspend fun uploadImage(file: String, url: String, token: String): String {

        var ret = ""

        try {
            // A file that cannot be read gives the empty string.
            val buffer = file.toFile().readBytes() ?: return ret

            h7.e_2.a { installUploadTimeout() }.use { session ->

                val multiPartFormData = v7.e_2.a {
                    addFilePart("file",
                        buffer,
                        "image/*",
                        "filename=${file.toFile().fileName}",
                        this)
                }

                val client = u7.c_2()
                client.c(u_2.c)
                client.d = h_2(multiPartFormData)
                client.b(null)

                u7.e_2.b(client, url)
                u7.e_2.a(client) {
                    addAuthorizationHeader(token)
                }
                n0.b(client) { setUploadTimeouts() }


                val request = w7.n_2(client, session)
                val response = request.c()
                // The session is closed before the body is read. After that, the body can be read
                // only if it has already been buffered.
                session.close()
                // A failure after this point still leaves ret at the empty string, because the
                // exception is swallowed.
                ret = w7.h_2.a(response).string()

                XLog.dbg("response: $ret")
            }

        } catch (e: Exception) {
            // failures leave the result empty
        }
        return ret
    }

    suspend fun post(url: String,
                     body: v7.c_2? = null,
                     params: Map<String, String>? = null,
                     headers: Map<String, String>? = null,
    ): String? {
        var ret: String? = null
        try {
            h7.e_2.a { installUploadTimeout() }.use { session ->
                val client = u7.c_2()
                u7.e_2.b(client, url)

                client.e { addUploadUrlParams(params) }
                client.c(u_2.c)

                // With no body, only the URL parameters and headers are sent.
                body?.let {
                    client.d = body
                    client.b(null)
                }

                headers?.forEach { (key, value) ->
                    i6.d_2.e(client, key, value)
                }

                val request = w7.n_2(client, session)

                val response = request.c()
                ret = response.d().a(j8.a_2(String::class, typeOf<String>())) as String
            }
        } catch (e: Exception) {
            XLog.error("post url: ${e.cause?.message}; ${e.message} @ $e")
        }
        return ret
    }

    suspend fun post(url: String,
                     body: String? = null,
                     params: Map<String, String>? = null,
                     headers: Map<String, String>? = null,
    ): String? {
        var ret: String? = null
        try {
            h7.e_2.a { installUploadTimeout() }.use { session ->
                val client = u7.c_2()
                u7.e_2.b(client, url)

                client.e { addUploadUrlParams(params) }
                client.c(u_2.c)

                body?.let {
                    client.d = body
                    // A String body is registered with its String type info. The v7 body overload
                    // passes null instead.
                    client.b(j8.a_2(String::class, typeOf<String>()))
                }

                headers?.forEach { (key, value) ->
                    i6.d_2.e(client, key, value)
                }

                val request = w7.n_2(client, session)

                val response = request.c()
                ret = response.d().a(j8.a_2(String::class, typeOf<String>())) as String
            }
        } catch (e: Exception) {
            XLog.error("post url: ${e.cause?.message}; ${e.message} @ $e")
        }
        return ret
    }
}
