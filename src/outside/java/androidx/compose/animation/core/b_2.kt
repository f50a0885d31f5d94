/*
 * Selects one of five one-argument actions by the constructor's integer a and casts the argument
 * for that branch. Kind 2 rebuilds a map entry with its case-insensitive key unwrapped, which
 * reverses the default branch of c_2. The default kind configures an engine client builder in
 * place and returns Unit.
 */
package androidx.compose.animation.core

import androidx.compose.ui.text.SaversKt
import engine.EngineClient
import util.CaseInsensitiveKey
import util.MapEntry

class b_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> AnimationKt.b(p1 as AnimationVector)
            1 -> SaversKt.i0(p1)
            2 -> {
                // Turns a case-insensitive key back into its original string
                val entry = p1 as Map.Entry<*, *>
                MapEntry((entry.key as CaseInsensitiveKey).content, entry.value)
            }
            3 -> {
                // The cast is the only check: any Int is accepted and Unit is returned.
                p1 as Int
                Unit
            }
            else -> {
                // Engine options: no redirects, retry on connection failure
                val builder = p1 as EngineClient.Builder
                builder.followRedirects = false
                builder.followSslRedirects = false
                builder.retryOnConnectionFailure = true
                Unit
            }
        }
    }
}
