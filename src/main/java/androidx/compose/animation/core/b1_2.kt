package androidx.compose.animation.core

import kotlinx.serialization.json.JsonBuilder as JsonOptions

/**
 * The constructor value chooses the branch; any value past five configures JSON options.
 */
class b1_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Kinds 0-4, which no caller selects, called minified library members.
            // Ease-out curve: one minus the fourth power of the remaining distance, so 0.5 maps to
            // 1 - 0.0625 = 0.9375.
            5 -> (p1 as Float).let { 1 - (1 - it) * (1 - it) * (1 - it) * (1 - it) }
            else -> {
                val options = p1 as JsonOptions
                // Unknown keys are skipped and loose syntax is accepted, so extra or slightly
                // malformed fields do not fail parsing.
                options.ignoreUnknownKeys = true
                options.isLenient = true
                Unit
            }
        }
    }
}
