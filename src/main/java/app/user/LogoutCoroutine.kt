/*
 * Posts to /logout without a body. On HTTP 200 it stores the reply text as the msg of a code-200
 * ModifyPasswordResponse in the caller's Ref.
 */
package app.user

import app.net.json.ModifyPasswordResponse
import com.dalneren.utils.XLog
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.jvm.internal.Ref
import io.ktor.client.plugins.timeout

suspend fun LogoutCoroutine(h:ApiClient,result:Ref.ObjectRef<ModifyPasswordResponse>) {
    try {
        val url = ApiClient.buildUrl(h, "/logout")
        val response: HttpResponse =
            h.client.post(url){
                contentType(ContentType.Application.Json)
                timeout { h.configureRequest(this) }
            }
        val json2 = response.bodyAsText()
        // Non-200 replies, and exceptions, which are only logged, leave result.element as the
        // caller set it.
        if (response.status.value == 200) {
            result.element = ModifyPasswordResponse(code = 200, msg = json2)
        }
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}
