package auth

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Collections

import android.text.TextUtils

import handler.ResponseParser
import handler.ResponseValidator

import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class SardineClient {
    var client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        client = builder.build()
    }


    /**
     * Synchronously send a request on specific url
     *
     * @param request request
     * @param responseParser response parser
     * @return request response mapped to the type parser
     * @throws IOException
     */
    @Throws(IOException::class)
    fun <T> execute(request: Request, responseParser: ResponseParser<T>): T {
        // The response goes to the parser unclosed, so the parser must consume or close it.
        return responseParser.parse(client.newCall(request).execute())
    }

    /**
     * Test if resource specified by url exists and its status code equals 2xx with a head request.
     *
     * @param url resource url
     * @return does url exists.
     * @throws RequestFailedException http I/O error
     */
    @Throws(RequestFailedException::class)
    fun exists(url: String): Boolean {
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("HEAD", null)

        val request = requestBuilder.build()

        val call = client.newCall(request)
        // The call is synchronous and blocks the calling thread.
        val response = call.execute()
        // Only a 404 yields false; every other status passes through validate before true is
        // returned.
        if (response.isSuccessful || response.code != HttpURLConnection.HTTP_NOT_FOUND) {
            ResponseValidator.validate(response)
            return true
        } else {
            return false
        }
    }

    /**
     * Fetch contents of a file.
     *
     * @param url   source url
     * @return input stream of the response body
     * @throws RequestFailedException http I/O error or resource not found
     */
    @Throws(RequestFailedException::class)
    fun get(url: String): InputStream {
        // headers() replaces all builder headers, so the GET carries only headers OkHttp adds
        // itself.
        val createdHeaders = Collections.emptyMap<String, String>().toHeaders()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("GET", null)
        requestBuilder.headers(createdHeaders)

        val request = requestBuilder.build()
        val call = client.newCall(request)
        val response = call.execute()
        ResponseValidator.validate(response)
        // The caller owns this stream and must close it to release the connection.
        return response.body!!.byteStream()
    }

    @Throws(RequestFailedException::class)
    fun uploadFile(url: String, file: File, contentType: String) {
        val mediaType = contentType.toMediaTypeOrNull()
        // If contentType does not parse, the media type is null and the body is sent without a
        // Content-Type.
        val fileBody = RequestBody.create(mediaType, file)

        val headersBuilder = Headers.Builder()
        val ifHeader = null
        if (!TextUtils.isEmpty(ifHeader)) {
            headersBuilder.add("If", "<$url> (<$ifHeader>)")
        }
        val createdHeaders = headersBuilder.build()

        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("PUT", fileBody)
        requestBuilder.headers(createdHeaders)

        val request = requestBuilder.build()
        val call = client.newCall(request)
        val response = call.execute()
        ResponseValidator.validate(response)
    }

    // The calls WebDavStorage makes (httpClient, list, getInputStream, upload)
    var httpClient: OkHttpClient
        get() = client
        set(value) { client = value }

    /** The resources at [url] and, for a collection, its children (PROPFIND, depth 1). */
    @Throws(IOException::class)
    fun list(url: String): List<app.baidu.DavResource> {
        val body = java.io.StringWriter().also {
            app.baidu.PropfindXml.write(com.thegrizzlylabs.sardineandroid.model.Propfind().apply {
                allprop = com.thegrizzlylabs.sardineandroid.model.Allprop()
            }, it)
        }.toString()
        val request = Request.Builder().url(url).header("Depth", "1")
            .method("PROPFIND", RequestBody.create("text/xml".toMediaTypeOrNull(), body)).build()
        return execute(request, app.baidu.ListResponseHandler())
    }

    fun getInputStream(url: String): InputStream = get(url)

    fun upload(url: String, file: File, contentType: String) = uploadFile(url, file, contentType)
}
