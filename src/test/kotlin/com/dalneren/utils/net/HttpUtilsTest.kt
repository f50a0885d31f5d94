package com.dalneren.utils.net

import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HttpUtilsTest {

    @After
    fun defaultEngine() {
        // HttpUtils.engine is shared by every test, so clearing it keeps this test's mock from
        // answering requests in later tests.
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
        // The params are appended to the query the URL already carries, joined with "&".
        assertTrue(seen, seen.startsWith("POST /rest/2.0/pcs/superfile2?method=upload&partseq=0 pan.baidu.com\n"))
        // The file's bytes sit between the blank line that ends the part headers and the CRLF
        // before the closing boundary.
        assertTrue(seen, seen.contains("filename=file") && seen.contains("\r\n\r\nhello\r\n"))
        assertTrue(sent > 0)
    }

    /** A resumed download that the server answers whole (200: it left the Range aside) is written from the start, not after the part already there. */
    @Test
    fun wholeAnswerToAResumeReplacesThePart() = runBlocking {
        // Each byte follows its index, so any shifted write shows: appending after the 100-byte
        // part would leave 400 bytes, not 300.
        val body = ByteArray(300) { it.toByte() }
        HttpUtils.engine = MockEngine { respond(body) }
        // The 100 zero bytes stand for a part already downloaded.
        val file = File.createTempFile("part", ".zip").apply { writeBytes(ByteArray(100)) }
        assertTrue(HttpUtils.downloadFileWithResumeAndProgress("http://files.test/map.zip", file.path))
        assertArrayEquals(body, file.readBytes())
    }
}
