/*
 * Sends a GET to a path with query parameters from the caller and stores the raw body text in the
 * caller's Ref only on HTTP 200. Request timeouts come from the client's configureRequest.
 */
package app.user

import com.dalneren.utils.XLog
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType
import kotlin.jvm.internal.Ref
import io.ktor.client.plugins.timeout

suspend fun FetchTextCoroutine(h:ApiClient,path:String,changeRequestBuilder: ParametersBuilder.() -> Unit,result:Ref.ObjectRef<String?>){
    try {
        val url = ApiClient.buildUrl(h, path)
        val response: HttpResponse =
            h.client.get(url){
                contentType(ContentType.Application.Json)
                this.url { parameters.changeRequestBuilder() }
                timeout { h.configureRequest(this) }
            }
        val text = response.bodyAsText()
        // Other statuses leave result.element unchanged, so a null preset marks failure. Thrown
        // errors are logged, not rethrown.
        if (response.status.value == 200) {
            result.element = text
        }

    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}
