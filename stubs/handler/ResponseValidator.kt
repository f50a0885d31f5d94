// Stand-in for sardine-android's response check (its impl.handler package, not served by Maven
// Central), which auth.SardineClient imports from the package handler.
package handler

import auth.RequestFailedException
import okhttp3.Response

/**
 * Lets a 2xx response through and throws for any other, naming the status in the message.
 */
object ResponseValidator {
    fun validate(response: Response) {
        if (response.isSuccessful) return
        response.close()
        throw RequestFailedException("Unexpected response (${response.code} ${response.message})", response.code)
    }
}
