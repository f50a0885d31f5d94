package com.dalneren.utils.net

import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpUtilsTest {

    @After
    fun defaultEngine() {
        // Null restores the default engine so later tests do not reach this mock.
        HttpUtils.engine = null
    }

    /** An upload in the cloud client's form sends its query, headers and the file part, reports progress and answers the body. */
    @Test
    fun uploadSendsPartParamsAndHeaders() = runBlocking {
        var seen = ""
        HttpUtils.engine = MockEngine { request ->
            seen = "${request.method.value} ${request.url.encodedPath}?${request.url.encodedQuery} ${request.headers["User-Agent"]}\n" +
                String(request.body.toByteArray())
            respond("""{"size":5}""")
        }
        var sent = 0L
        val result = HttpUtils.upload(
            "http://pcs.test/rest/2.0/pcs/superfile2?method=upload", "file", "hello".toByteArray(),
            params = mapOf("partseq" to "0"), headers = mapOf("User-Agent" to "pan.baidu.com"),
        ) { uploadSize, _ -> sent = uploadSize }

        assertEquals("""{"size":5}""", result)
        // params are appended to the URL's existing query with "&". The header passes through
        // unchanged.
        assertTrue(seen, seen.startsWith("POST /rest/2.0/pcs/superfile2?method=upload&partseq=0 pan.baidu.com\n"))
        // In the multipart body the part's bytes follow a blank line (CRLF CRLF) and end with CRLF
        // before the next boundary.
        assertTrue(seen, seen.contains("filename=file") && seen.contains("\r\n\r\nhello\r\n"))
        // The progress callback must have reported a positive byte count at least once.
        assertTrue(sent > 0)
    }
}
