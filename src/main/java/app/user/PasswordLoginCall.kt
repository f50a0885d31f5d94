package app.user

import app.net.json.PcWxLoginParam
import app.net.json.RegisterResponse
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.encodeToString
import kotlin.jvm.internal.Ref

// Logs in with user name and password; on HTTP 200 the parsed response is stored in registerInfo
suspend fun passwordLoginCall(
    username: String,
    password: String,
    apiClient: ApiClient,
    registerInfo: Ref.ObjectRef<RegisterResponse?>
) {

    // Request body
    val body = PcWxLoginParam(userName = username, password = password)
    val httpClient = apiClient.client
    // Build final URL and call the client directly
    val tmpUrl = app.user.ApiClient.buildUrl(apiClient, "/api/login/pw/login")

    // Unlike loginCall, network errors are not caught here and propagate to the caller.
    val response: HttpResponse = httpClient.post(tmpUrl) {
        contentType(ContentType.Application.Json)
        // The body is sent as a JSON string
        val bodyJson = Utils.encodeJsonFormat.encodeToString(body)
        setBody(bodyJson)
    }

    val text = response.bodyAsText(Charsets.UTF_8)
    Utils.dumpLine("response: ${response.status}, $text")
    val status = response.status.value
    if (status == 200) {
        // fallback is only used to build the error log text and is never stored.
        val fallback = RegisterResponse()
        var parsed: RegisterResponse? = null
        try {
            parsed = Utils.decodeJsonFormat.decodeFromString(RegisterResponse.Companion.serializer(), text)
        } catch (e: Exception) {
            XLog.error(fallback.toString() + ", " + e.message)
        }
        // A 200 body that fails to parse stores null, overwriting any earlier value. Non-200
        // statuses leave registerInfo untouched.
        registerInfo.element = parsed
    }
}
