package response

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel

/** The HTTP response that a download block reads, with the call forms the download code uses. */
class ItemHolder(val response: HttpResponse) {
    /**
     * Both forms read the wrapped response on each call; the holder stores nothing but the
     * response.
     */
    fun status(): HttpStatusCode = response.status

    fun headers(): Headers = response.headers
}

/** The response body as a channel, read while it arrives. */
suspend fun ItemHolder.readChannel(): ByteReadChannel = response.bodyAsChannel()
