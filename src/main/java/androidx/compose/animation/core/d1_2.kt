package androidx.compose.animation.core

import kotlinx.serialization.json.JsonBuilder as JsonOptions

/**
 * Selector chooses the callback; every kind sets lenient JSON options.
 */
class d1_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Kinds 0-4, which no caller selects, called minified library members (kind 3 the
            // private HttpUtils.setGetTimeouts).
            else -> {
                val options = p1 as JsonOptions
                options.ignoreUnknownKeys = true
                options.isLenient = true
                Unit
            }
        }
    }
}
