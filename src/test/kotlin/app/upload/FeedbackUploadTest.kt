package app.upload

import app.cardstyle.FeedbackSubmitJob
import com.dalneren.utils.net.HttpUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Against the upload server's stand-in (stubs/upload/upload_server.py) on localhost:8091, which .ci/run starts. */
@RunWith(RobolectricTestRunner::class)
class FeedbackUploadTest {

    @After
    fun noServer() {
        // Cleared after every test so later tests fall back to the default server setting rather
        // than localhost.
        System.clearProperty(UPLOAD_SERVER_SETTING)
    }

    /** A feature request uploads its attachment, then its record; an uploaded file reads back from its address as sent. */
    @Test
    fun featureRequestUploadsItsAttachmentAndRecord() = runBlocking {
        System.setProperty(UPLOAD_SERVER_SETTING, "http://localhost:8091")
        val attachment = File.createTempFile("shot", ".txt").apply { writeText("the map's picture") }
        val statuses = ArrayList<String>()
        // One attachment should report one "Uploading i/n" status, built from the last argument,
        // before the record's "Send" status.
        val result = FeedbackSubmitJob(listOf(attachment.path), "feature", { statuses.add(it) }, "Send", "Sort maps by colour", "Uploading")
        assertTrue(result.toString(), result.isSuccess)
        // The order is fixed: every attachment is uploaded before the record is sent.
        assertEquals(listOf("Uploading 1/1", "Send"), statuses)

        // Uploads the same file under the feature folder's key, then fetches the address the job
        // returns. The body must equal the text written above.
        val url = UploadFileJob(attachment.path, "mindhive/qa/feature/${attachment.name}").run().getOrThrow()
        assertEquals("the map's picture", HttpUtils.get(url))
    }
}
