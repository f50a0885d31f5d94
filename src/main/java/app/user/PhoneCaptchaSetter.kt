/*
 * Parameter-builder callback that appends phone and captcha query entries, usable as a fetch's
 * changeRequestBuilder.
 */
package app.user

import io.ktor.http.ParametersBuilder

class PhoneCaptchaSetter(private val phone: String, private val captcha: String) : (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        parameters.append("phone", phone)
        parameters.append("captcha", captcha)
    }
}
