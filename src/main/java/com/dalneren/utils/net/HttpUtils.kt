/*
 * Wraps Ktor's HttpClient for one-shot calls: a resumable file download with progress, a GET,
 * multipart uploads, and POSTs with a form or string body. Each public call builds a new client
 * through session, which uses engine when it is set. It then fills an HttpRequestBuilder, wraps it
 * with the client in an HttpStatement, executes it and closes the client. Failures are caught and
 * logged through XLog, so callers get false, null or an empty string instead of an exception.
 * Small private extensions on the Ktor builders set redirects, timeouts, headers and query
 * parameters.
 */
package com.dalneren.utils.net

import com.dalneren.utils.TimeLog
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.string

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readRawBytes
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.util.reflect.TypeInfo

import java.io.RandomAccessFile
import kotlin.reflect.typeOf

object HttpUtils {

    /** The engine every session uses; null takes the default one (tests put a MockEngine here). */
    var engine: HttpClientEngine? = null

    /**
     * Builds a fresh client per call from the given config, on the set engine or on Ktor's default
     * engine. Whoever calls this owns the client and must close it.
     */
    private fun session(block: HttpClientConfig<*>.() -> Unit) = engine?.let { HttpClient(it, block) } ?: HttpClient(block)

    /**
     * Installing HttpTimeout with an empty block still lets the download set its own timeouts per
     * request through timeout { }, and redirects are followed before the status is checked.
     */
    private fun HttpClientConfig<*>.installResumeClient() {
        followRedirects = true
        install(HttpTimeout) { }
    }

    private fun HttpTimeoutConfig.setDownloadTimeouts() {
        // The request limit is 30,000,000 ms (about 8.3 hours), the connect limit is 10 s and the
        // socket idle limit is 2 × 3,600,000 = 7,200,000 ms (2 hours).
        requestTimeoutMillis = 30_000_000
        connectTimeoutMillis = 10_000
        socketTimeoutMillis = 2 * 3_600_000
    }

    private fun HeadersBuilder.addRangeHeader(offset: Long) {
        // Asks for an open-ended range, so an offset of 100 sends "bytes=100-", meaning byte 100
        // through the end.
        append("Range", "bytes=$offset-")
    }


    /**
     * Returns true only when the file ends up complete on disk. When retry is set, a failed
     * attempt triggers one more call, which drops the extra headers and passes retry = false, so
     * there is at most one retry.
     */
    suspend fun downloadFileWithResumeAndProgress(
        url: String,
        outputPath: String,
        headers: Map<String, String>? = null,
        retry: Boolean = false,
        onDownload: ((Float) -> Unit)? = null,
    ): Boolean {
        val session = session { installResumeClient() }
        // Assigned inside the execute block or by the retry, and read only after the client is
        // closed.
        var success = false

        try {

            val log = TimeLog(false)

            val file = File(outputPath)
            // The length of an existing partial file becomes the resume offset; a missing file
            // starts at 0, and then no Range header is sent.
            val offset = if (file.exists()) file.length() else 0L

            val client = HttpRequestBuilder()
            client.url(url)
            client.timeout { setDownloadTimeouts() }

            // Range header for resume
            if (offset > 0) {
                client.headers {
                    addRangeHeader(offset)
                }
            }

            headers?.forEach { (key, value) ->
                client.header(key, value)
            }


            // Executing with a block keeps the response open while the block reads its body.
            val request = HttpStatement(client, session)

            request.execute { response ->
                try {
                    val status = response.status.value
                    // The check needs offset > 0. Without a range, a 416 is an ordinary error
                    // status and is thrown below.
                    if (status == 416 && offset > 0) {
                        success = true
                        return@execute
                    }
                    if (status !in 200..299) throw IllegalStateException("HTTP $status")
                    // Any 2xx other than 206 (for example a 200 from a server that ignored Range)
                    // counts as the whole file, so the write starts at 0.
                    val writeOffset = if (status == 206) offset else 0L
                    // The whole body is read into memory before anything is written, so progress
                    // follows disk writes, not the network.
                    val bytes = response.readRawBytes()
                    // A 206 body holds only the bytes after the offset, as with a server
                    // that honours the Range header: a 100-byte file and a 400-byte body give 500.
                    // If the server ignores Range and sends the whole file, it is written from
                    // the start instead.
                    val totalSize = writeOffset + bytes.size

                    var bytesWritten: Long = writeOffset

                    // Written at the resume offset for a 206, from the start (file cut) for a whole reply
                    RandomAccessFile(outputPath, "rw").use { raf ->
                        raf.setLength(writeOffset)
                        // After setLength, seek puts the pointer at the end of the kept prefix, so
                        // the new bytes append directly to the old ones.
                        raf.seek(writeOffset)
                        var start = 0

                        while (start < bytes.size) {
                            // Writes in 32 KiB slices. A 100,000-byte body goes out as 32,768 × 3
                            // plus 1,696.
                            val count = minOf(32 * 1024, bytes.size - start)
                            raf.write(bytes, start, count)
                            start += count
                            bytesWritten += count

                            // report progress
                            onDownload?.let { callback ->
                                val progress = bytesWritten.toFloat() / totalSize.toFloat()
                                // Progress is cumulative over the whole file. With offset 0 and a
                                // 65,536-byte body, it reports 0.5 and then 1.0. An empty body
                                // runs no loop, so no progress is reported.
                                callback(progress)
                            }
                        }
                    }
                    // Set only once the whole body has been written (at once for a 416 on a resume: the
                    // file is complete). The value returned is this flag, so any earlier exception
                    // leaves the result false.
                    success = true
                } catch (e: Exception) {
                    XLog.error("Download failed: ${e.message}")
                    if (retry) {
                        XLog.dbg("Retrying $outputPath")
                        // The retry opens its own client while this one is still open. Its result
                        // replaces success, so a good retry returns true.
                        success = downloadFileWithResumeAndProgress(url, outputPath, null, false, onDownload)
                    }
                }
            }

        } catch (e: Exception) {
            // Catches failures outside the block, such as a connection error thrown by execute,
            // and success stays false.
            XLog.error("Download failed: ${e.message}")
        } finally {
            // The client is closed on every path, including after a 416 or a caught failure.
            session.close()
        }

        return success
    }

    private fun HttpClientConfig<*>.installGetTimeout() {
        try {
            // An install failure is only logged, and configuration continues without the plugin.
            install(HttpTimeout)
        } catch (e: Exception) {
            XLog.error("Install HttpTimeout: ${e.message}")
        }
    }

    private fun HttpTimeoutConfig.setGetTimeouts() {
        // A 10 s limit for the whole request and for connecting, and 3 × 60 × 1,000 = 180,000 ms
        // of socket idle time.
        requestTimeoutMillis = 10_000
        connectTimeoutMillis = 10_000
        socketTimeoutMillis = 3 * 60 * 1_000
    }

    /**
     * Returns the response body as text for any status, or null when building, sending or decoding
     * fails.
     */
    suspend fun get(url: String, headers: Map<String, String>? = null): String? {
        var ret: String? = null
        try {
            session { installGetTimeout() }.use { session ->
                val client = HttpRequestBuilder()
                client.url(url)

                client.method = HttpMethod.Get

                headers?.forEach { (key, value) ->
                    client.header(key, value)
                }

                client.timeout { setGetTimeouts() }
                val request = HttpStatement(client, session)

                // Executing without a block reads the body into memory, and then decodes it with
                // String type info.
                ret = request.execute().call.body(TypeInfo(String::class, typeOf<String>())) as String
            }
        } catch (e: Exception) {
            XLog.error("get url: $url; ${e.message} @ $e")
            Utils.dumpStack()
        }
        return ret
    }

    /**
     * Builds one part named key. Without a content type it uses application/octet-stream, and
     * without a disposition it uses filename=key, so key "avatar" gives "filename=avatar".
     */
    private fun addFilePart(key: String, bytes: ByteArray, contentType: String?, contentDisposition: String?, form: FormBuilder) {
        val headers = HeadersBuilder(0).apply {
            append("Content-Type", contentType ?: "application/octet-stream")
            append("Content-Disposition", contentDisposition ?: "filename=${key}")
        }

        form.append(FormPart(key, bytes, headers.build()))
    }


    private fun HttpClientConfig<*>.installUploadTimeout() {
        try {
            install(HttpTimeout)
        } catch (e: Exception) {
            XLog.error("Install HttpTimeout: ${e.message}")
        }
    }

    /**
     * A null map adds nothing. append keeps earlier values, so a key that is already in the URL's
     * query ends up with both values.
     */
    private fun URLBuilder.addUploadUrlParams(params: Map<String, String>?) {
        params?.forEach { (key, value) ->
            parameters.append(key, value)
        }
    }

    private fun HeadersBuilder.addAuthorizationHeader(token: String) {
        // The token is sent verbatim; no scheme such as Bearer is added in front.
        append("Authorization", token)
    }

    /**
     * POSTs bytes as a single multipart part and returns the response text, or null on failure.
     * The callback is wrapped in HttpUtilsProgressListener and receives the bytes sent and the
     * total, which may be null.
     */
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
            session { installUploadTimeout() }.use { session ->

                // multipart form
                val client = HttpRequestBuilder().apply {
                    url(url)
                    // Runs after url(url) has parsed the address, so params join any query the
                    // address already carries.
                    url { addUploadUrlParams(params) }
                    headers?.forEach { (key, value) ->
                        header(key, value)
                    }
                    method = HttpMethod.Post
                    setBody(MultiPartFormDataContent(formData {
                        addFilePart(key, bytes, contentType, contentDisposition, this)
                    }))
                    // The body is set before the progress listener, which is registered only when
                    // onUpload is given. Otherwise it is removed, so no listener is left over from
                    // earlier use of the same key.
                    // register the upload progress listener, or clear it when none is given
                    this.onUpload(onUpload?.let { HttpUtilsProgressListener(it) })

                }

                val request = HttpStatement(client, session)

                val response = request.execute()
                // The body is decoded as text whatever the status code, so an error page comes
                // back as a normal result.
                ret = response.call.body(TypeInfo(String::class, typeOf<String>())) as String
            }
        } catch (e: Exception) {
            XLog.error("post url: ${e.cause?.message}; ${e.message} @ $e")
        }
        return ret
    }


    /**
     * Five minutes (300,000 ms) for each limit, applied per request by uploadImage.
     */
    private fun HttpTimeoutConfig.setUploadTimeouts() {
        requestTimeoutMillis = 5 * 60 * 1_000
        connectTimeoutMillis = 5 * 60 * 1_000
        socketTimeoutMillis = 5 * 60 * 1_000
    }

    /**
     * Returns the response text, or an empty string when the read or the request fails.
     */
    suspend fun uploadImage(filePath: String, targetUrl: String, userId: String): String {

        var ret = ""

        try {
            // A null read returns the empty result before any client is built.
            val buffer = filePath.toFile().readBytes() ?: return ret

            session { installUploadTimeout() }.use { session ->

                val multiPartFormData = formData {
                    // The form field is always named "file", and the disposition carries the file
                    // name as it comes from File, not the path.
                    addFilePart("file",
                        buffer,
                        "image/*",
                        "filename=${filePath.toFile().fileName}",
                        this)
                }

                val client = HttpRequestBuilder()
                client.method = HttpMethod.Post
                client.setBody(MultiPartFormDataContent(multiPartFormData))

                client.url(targetUrl)
                client.headers {
                    // userId is sent as the Authorization value.
                    addAuthorizationHeader(userId)
                }
                client.timeout { setUploadTimeouts() }


                val request = HttpStatement(client, session)
                val response = request.execute()
                session.close()
                // The raw response bytes are turned into text with the string extension, then
                // logged.
                ret = response.readRawBytes().string()

                XLog.dbg("response: $ret")
            }

        } catch (e: Exception) {
            // failures leave the result empty
        }
        return ret
    }

    /**
     * Sends an optional url-encoded form body. With a null body, the POST goes out with no body.
     * No per-request timeout is set, so only the client-level HttpTimeout settings apply.
     */
    suspend fun post(url: String,
                     body: FormDataContent? = null,
                     params: Map<String, String>? = null,
                     headers: Map<String, String>? = null,
    ): String? {
        var ret: String? = null
        try {
            // Uses the same timeout install as upload.
            session { installUploadTimeout() }.use { session ->
                val client = HttpRequestBuilder()
                client.url(url)

                client.url { addUploadUrlParams(params) }
                client.method = HttpMethod.Post

                body?.let {
                    client.setBody(body)
                }

                headers?.forEach { (key, value) ->
                    client.header(key, value)
                }

                val request = HttpStatement(client, session)

                val response = request.execute()
                // Like get, this returns the body text for any status and null only when an
                // exception is caught.
                ret = response.call.body(TypeInfo(String::class, typeOf<String>())) as String
            }
        } catch (e: Exception) {
            XLog.error("post url: ${e.cause?.message}; ${e.message} @ $e")
        }
        return ret
    }

    /**
     * The same as the form overload, but the body is a String passed to setBody as it is.
     */
    suspend fun post(url: String,
                     body: String? = null,
                     params: Map<String, String>? = null,
                     headers: Map<String, String>? = null,
    ): String? {
        var ret: String? = null
        try {
            session { installUploadTimeout() }.use { session ->
                val client = HttpRequestBuilder()
                client.url(url)

                // Query parameters are appended after the address is parsed, for example url
                // "a?x=1" with {y: 2} gives "a?x=1&y=2".
                client.url { addUploadUrlParams(params) }
                client.method = HttpMethod.Post

                body?.let {
                    // A String body is registered with its String type info. The form body
                    // overload passes null instead.
                    client.setBody(body)
                }

                headers?.forEach { (key, value) ->
                    client.header(key, value)
                }

                val request = HttpStatement(client, session)

                val response = request.execute()
                // Any failure here or earlier lands in the catch, which logs the cause message and
                // the exception, and leaves ret null.
                ret = response.call.body(TypeInfo(String::class, typeOf<String>())) as String
            }
        } catch (e: Exception) {
            XLog.error("post url: ${e.cause?.message}; ${e.message} @ $e")
        }
        return ret
    }

    /** The form of [upload] whose progress callback is named logUploadProgressListener. */
    suspend fun upload(url: String,
                       key: String,
                       bytes: ByteArray,
                       params: Map<String, String>? = null,
                       headers: Map<String, String>? = null,
                       logUploadProgressListener: suspend (Long, Long?) -> Unit
    ): String? = upload(url, key, bytes, null, null, params, headers, logUploadProgressListener)

    /** The url blocks of [post] and [upload] as functions of the builder (PayVipLambda, PersonalPageLambda). */
    fun addPostUrlParams(params: Map<String, Any>?, builder: URLBuilder, it: URLBuilder): Any? =
        builder.addUploadUrlParams(params?.mapValues { "${it.value}" })

    /**
     * Delegates to addPostUrlParams. That function turns each value into a string with a template
     * (5 becomes "5"), then appends it to builder's query parameters, so both functions have the
     * same effect.
     */
    fun addUploadUrlParams(params: Map<String, Any>?, builder: URLBuilder, it: URLBuilder): Any? =
        addPostUrlParams(params, builder, it)
}
