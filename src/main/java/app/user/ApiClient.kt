package app.user

import app.net.json.ApiResult
import app.net.json.StringResult
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.timeout
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

class ApiClient: ApiSession() {

     companion object {

         // Build a full URL given the client's baseUrl and either a path (with or without a leading '/') or a full url (http(s)://...)
        fun buildUrl(client: ApiClient, path: String): String {
            val base = client.baseUrl
            // Any path starting with "http" is returned unchanged and baseUrl is ignored. Both
            // "a/b" and "/a/b" become baseUrl + "/a/b".
            if (path.startsWith("http")) return path
            return if (path.startsWith("/")) base + path else base + "/" + path
        }

        // Blocking call returning the parsed ApiResult, or null
        fun postBlocking(client: ApiClient, path: String, block: (ParametersBuilder.() -> Unit)? = null): ApiResult? {
            val reference = Ref.ObjectRef<ApiResult?>()
            // runBlocking holds the calling thread until the request finishes, so a caller already
            // on a coroutine thread stalls it.
            runBlocking {
                app.user.FetchJsonCoroutine(client, path, { block?.invoke(this) }, reference)
            }
            return reference.element
        }

    }

    override var tag: String = ""
    // User Server: the vendor's (user.example:26378) is reached only through the setting
    override val baseUrl: String = System.getProperty(USER_SERVER_SETTING) ?: ""
    override val userAgent: String = ""

    override var client = HttpClient {
        install(HttpTimeout)
    }
    override val timeoutMillis: Long = 20_000

    /**
     * Fetches the VIP date from the "/user/api/vipDate" endpoint.
     */
    fun getVipDate(): StringResult? {
        var out: StringResult? = null
        runBlocking {
            val path = "/user/api/vipDate"
            val reference = Ref.ObjectRef<String?>()
            app.user.FetchTextCoroutine(this@ApiClient, path, { }, reference)
            // A null text from fetchTextCoroutine or a parse failure both leave the result null.
            reference.element?.let { text ->
                val value = StringResult()
                try {
                    out = Utils.decodeJsonFormat.decodeFromString(StringResult.Companion.serializer(), text)
                } catch (e: Exception) {
                    XLog.error(value.toString() + ", " + e.message)
                }
            }
        }
        return out
    }

    fun postForString(path: String, body: String?, beforeSend: URLBuilder.() -> Unit): String? {
        var out: String? = null
        runBlocking {
            XLog.dbg("postForString: $path, $body")
            try {
                val response = client.post(buildUrl(this@ApiClient, path)) {
                    method = HttpMethod.Post
                    contentType(ContentType.Application.Json)
                    setBody(body)
                    // beforeSend runs on the URL already built from path, so it can add query
                    // parameters or adjust the path.
                    url { beforeSend() }
                    timeout { requestTimeoutMillis = timeoutMillis }
                }
                val rawString = response.bodyAsText(Charsets.UTF_8)
                val status = response.status.value
                // Non-200 statuses and exceptions both return null, so callers cannot tell them
                // apart.
                if (status == 200) out = rawString
            } catch (e: Exception) {
                XLog.errorCurrent(e)
            }
        }
        return out
    }

    /** The status of a POST without body to [path] for the signed-in user ([accessToken]); 0 when the call fails. */
    class PostStatus(val status: Int)

    // personal page: set with the user (AccountManager.setUser), sent by [post]
    var accessToken: String = ""

    fun post(path: String): PostStatus {
        var status = 0
        runBlocking {
            try {
                status = client.post(buildUrl(this@ApiClient, path)) {
                    url { parameters.append("accessToken", accessToken) }
                    timeout { requestTimeoutMillis = timeoutMillis }
                }.status.value
            } catch (e: Exception) {
                XLog.errorCurrent(e)
            }
        }
        return PostStatus(status)
    }

}
