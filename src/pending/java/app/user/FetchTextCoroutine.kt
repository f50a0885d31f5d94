package app.user

import com.dalneren.utils.XLog
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType
import kotlin.jvm.internal.Ref
import n7.n0

suspend fun FetchTextCoroutine(h:ApiClient,path:String,changeRequestBuilder: ParametersBuilder.() -> Unit,result:Ref.ObjectRef<String?>){
    try {
        val url = h.buildUrl(path)
        val response: HttpResponse =
            h.client.get(url){
                contentType(ContentType.Application.Json)
                this.url { parameters.changeRequestBuilder() }
                n0.b(this) { h.configureRequest(it) }
            }
        val text = response.bodyAsText()
        if (response.status.value == 200) {
            result.element = text
        }

    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}
