/*
 * Sends a login request: loginCall posts the JSON-encoded control point to the client's /login URL
 * and, only on HTTP 200, hands the raw response text back through the caller's reference.
 */
package app.user

import app.net.json.ControlPoint
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.jvm.internal.Ref

suspend fun loginCall(
    controlPoint: ControlPoint,
    apiClient: ApiClient,
    loginResult: Ref.ObjectRef<ApiResponse?>
) {
    XLog.dbg("body: ${Utils.encodeJsonFormat.encodeToString(ControlPoint.serializer(), controlPoint)}")
    try {
        // Build url using the client's baseUrl
        val url = ApiClient.buildUrl(apiClient, "/login")

        val response = apiClient.client.post(url) {
            contentType(ContentType.Application.Json)
            setBody(Utils.encodeJsonFormat.encodeToString(ControlPoint.serializer(), controlPoint))
        }

        val responseText = response.bodyAsText(Charsets.UTF_8)
        val status = response.status.value
        // Any other status leaves loginResult as the caller set it, so a fresh ObjectRef stays
        // null.
        if (status == 200) {
            loginResult.element = ApiResponse().apply {
                code = status
                msg = responseText
            }
            // msg and data both hold the same unparsed body text.
            loginResult.element?.data = responseText
        }
    } catch (e: Exception) {
        // Network and encoding errors are logged here, not rethrown.
        XLog.error("login", e)
    }
}
