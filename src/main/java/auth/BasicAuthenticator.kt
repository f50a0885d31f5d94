package auth

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator implementation to authenticate using base 64
 *
 */
class BasicAuthenticator : Authenticator {
    /**
     * Both must be assigned before the first challenge; reading an unset lateinit throws.
     */
    lateinit var username: String

    lateinit var password: String

    override fun authenticate(
        route: Route?,
        response: Response
    ): Request? {
        // If we have already attempted to authenticate and failed, give up
        if (response.request.header("Authorization") != null) {
            // Returning null makes OkHttp stop retrying and return the challenge response.
            return null
        }
        println("Authenticating for response: $response")
        println("Challenges: ${response.challenges()}")

        val value = Credentials.basic(username, password)

        val requestBuilder = response.request.newBuilder()
        requestBuilder.header("Authorization", value)
        return requestBuilder.build()
    }
}
