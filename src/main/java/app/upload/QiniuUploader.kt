package app.upload

import app.mindmap.ui.MindHelpers
import com.dalneren.utils.Utils
import com.dalneren.utils.net.HttpUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.Base64

/** The system property that names the upload server's base URL (unset: no server, every upload fails). */
const val UPLOAD_SERVER_SETTING = "mind.uploadServer"

/**
 * The feedback uploads (UploadFileJob, UploadTextJob): the access and secret key come from the
 * upload server, each upload is signed with them (an upload token) and sent in parts: the upload
 * is opened, each part put, and the parts joined under the object's key.
 */
object QiniuUploader {
    private const val BUCKET = "mindhive"
    /**
     * Each part is at most 4 MiB (4194304 bytes). A 10 MiB upload goes as parts of 4, 4 and 2 MiB.
     */
    private const val PART_SIZE = 4 * 1024 * 1024

    /**
     * Read on every use, so a property set later still counts. When unset, the base is empty and
     * the URLs are relative.
     */
    private val server: String get() = System.getProperty(UPLOAD_SERVER_SETTING) ?: ""

    /** Loads the access key into MindHelpers.defaultText and the secret key into defaultLabel, once. */
    suspend fun loadKeys() {
        // Keys already held are never fetched again.
        if (MindHelpers.defaultText.isNotEmpty() && MindHelpers.defaultLabel.isNotEmpty()) return
        // With no answer, nothing is set, so the next call asks again.
        val answer = HttpUtils.get("$server/keys") ?: return
        val keys = Utils.decodeJsonFormat.decodeFromString(QiniuKey.serializer(), answer)
        MindHelpers.defaultText = keys.access_key ?: ""
        MindHelpers.defaultLabel = keys.secret_key ?: ""
    }

    /** The content type a file is stored under, from its name's extension. */
    fun createUploadToken(filePath: String): String =
        when (filePath.substringAfterLast(".").lowercase()) {
            "txt", "log" -> "text/plain"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "zip" -> "application/zip"
            else -> "application/octet-stream"
        }

    /** Uploads [data] under [objectKey] and gives the address it can be read at. */
    suspend fun upload(data: ByteArray, objectKey: String, mimeType: String): Result<String> {
        val token = uploadToken(objectKey)
        // The key is Base64url-encoded so that slashes in it stay inside one path segment.
        val uploads = "$server/buckets/$BUCKET/objects/${urlSafe(objectKey.toByteArray())}/uploads"
        HttpClient().use { client ->
            val init = client.post(uploads) { header("Authorization", "UpToken $token") }
            // This id names the upload in every part put and in the final join.
            val uploadId = Utils.decodeJsonFormat.decodeFromString(InitUploadResponse.serializer(), init.text()).uploadId
            val parts = ArrayList<PartInfo>()
            var start = 0
            // The do-while puts at least one part, so an empty array goes as one empty part.
            do {
                val end = minOf(start + PART_SIZE, data.size)
                // Part numbers start at 1: the count put so far plus one.
                val put = client.put("$uploads/$uploadId/${parts.size + 1}") {
                    header("Authorization", "UpToken $token")
                    setBody(data.copyOfRange(start, end))
                }
                val part = Utils.decodeJsonFormat.decodeFromString(UploadPartResponse.serializer(), put.text())
                parts.add(PartInfo(parts.size + 1, part.etag))
                start = end
            } while (start < data.size)
            val complete = client.post("$uploads/$uploadId") {
                header("Authorization", "UpToken $token")
                contentType(ContentType.Application.Json)
                // The parts with their etags, in the order put. The name is the key's last path
                // segment.
                setBody(Utils.decodeJsonFormat.encodeToString(CompleteUploadRequest.serializer(), CompleteUploadRequest(parts, objectKey.substringAfterLast("/"), mimeType)))
            }
            val done = Utils.decodeJsonFormat.decodeFromString(CompleteUploadResponse.serializer(), complete.text())
            // The read address is the server base plus the key the server stored.
            return Result.success("$server/${done.key}")
        }
    }

    /** access key, the policy signed with the secret key (HMAC-SHA1), and the policy: this key in the bucket, for an hour. */
    private fun uploadToken(objectKey: String): String {
        // A deadline in seconds: for example, a current time of 1700000000000 ms gives 1700003600.
        val deadline = Utils.currentTime() / 1000 + 3600
        val policy = urlSafe("""{"scope":"$BUCKET:$objectKey","deadline":$deadline}""".toByteArray())
        // The Base64url policy text, not the raw JSON, is what gets signed.
        val sign = urlSafe(Utils.hmacSHA1(policy, MindHelpers.defaultLabel))
        return "${MindHelpers.defaultText}:$sign:$policy"
    }

    private fun urlSafe(bytes: ByteArray): String = Base64.getUrlEncoder().encodeToString(bytes)

    private suspend fun HttpResponse.text(): String {
        val body = bodyAsText()
        // A non-2xx status throws with its body, so failures leave upload as exceptions, not as a
        // failed Result.
        if (!status.isSuccess()) throw Exception("upload server: $status $body")
        return body
    }
}
