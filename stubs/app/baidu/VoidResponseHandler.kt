// Stand-in for sardine-android's VoidResponseHandler (not served by Maven Central), which
// WebDavStorage uses from its own package.
package app.baidu

import handler.ResponseValidator
import okhttp3.Response

/**
 * Checks a response that carries no content, and closes it.
 */
class VoidResponseHandler {
    fun handleResponse(response: Response) {
        ResponseValidator.validate(response)
        response.close()
    }
}
