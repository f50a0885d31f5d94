/*
 * Posts a JSON-typed request to a path on the client's server, with query parameters from the
 * caller's builder, and stores the decoded ApiResult in the caller's Ref. If decoding fails, the
 * error is logged. A body that is not JSON is wrapped as a successful result only on HTTP 200.
 * Request errors are logged and leave the Ref untouched.
 */
package app.user

import app.net.json.ApiResult
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType
import kotlin.jvm.internal.Ref
import io.ktor.client.plugins.timeout

suspend fun FetchJsonCoroutine(h:ApiClient,path:String,changeRequestBuilder: ParametersBuilder.() -> Unit,result:Ref.ObjectRef<ApiResult?>){
    try {
        val url = ApiClient.buildUrl(h, path)
        val response: HttpResponse =
            h.client.post(url){
                contentType(ContentType.Application.Json)
                // The builder fills the URL's query parameters, not the request body.
                this.url { parameters.changeRequestBuilder() }
                timeout { h.configureRequest(this) }
            }
        val json2 = response.bodyAsText()
        var json4: ApiResult? = null
        try {
            json4 = Utils.decodeJsonFormat.decodeFromString(
                ApiResult.serializer(),
                json2
            )
        } catch (e: Exception) {
            XLog.error("${ApiResult()}, ${e.message}")
        }

        // An undecodable body with any status other than 200 leaves result.element as the caller
        // set it.
        if (json4 != null) {
            result.element = json4
        }
        else {
            // body was not a JSON result; wrap the raw text on success
            if (response.status.value == 200) {
                result.element = ApiResult(code = 200, msg = json2,
                    result = true)
            }
        }

    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}
