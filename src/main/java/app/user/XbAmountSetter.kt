/*
 * Callback that appends the amount, as decimal text, as the xbAmount query parameter.
 */
package app.user

import io.ktor.http.ParametersBuilder

class XbAmountSetter(private val amount: Int) : (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        parameters.append("xbAmount", amount.toString())
    }
}
