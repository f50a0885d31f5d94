/*
 * Dispatches on the selector a. Cases 0 and 1 forward to layout functions. The default case
 * installs charset negotiation on a PluginBuilder. It builds a header value that lists the
 * configured charsets, picks a charset for responses, and registers a request transform hook and a
 * response transform hook.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt
import androidx.compose.ui.layout.Placeable
import charsetutil.charsetName
import httpplugins.CharsetConfig
import httpplugins.CharsetNegotiation
import httpplugins.RequestTransformHook
import java.nio.charset.Charset
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt
import kotlin.text.Charsets
import pluginapi.PluginBuilder
import pluginapi.ResponseTransformHook

class r3_2 (@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (a) {

            0 -> return WindowInsetsPadding_androidKt.b(p1 as WindowInsetsHolder)

            1 -> return LazyGridMeasureKt.c(p1 as Placeable.PlacementScope)

            else -> {
                val settings = p1 as PluginBuilder<*>
                val charsets = (settings.pluginConfig as CharsetConfig)
                    .charsetQuality.toList().sortedWith(CharsetNegotiation.QualityComparator())

                val config = (settings.pluginConfig as CharsetConfig)
                val default = config.responseCharsetFallback
                // Fallbacks are the configured charsets that have no quality entry. They are
                // listed first and without a q parameter.
                val fallbacks = config.charsets.filter { !config.charsetQuality.containsKey(it) }
                    .sortedWith(CharsetNegotiation.CharsetComparator())

                val sb = StringBuilder()
                for (it in fallbacks) {
                    if (sb.isNotEmpty()) sb.append(",")
                    sb.append(it.charsetName())
                }
                for ((charset, v) in charsets) {
                    if (sb.isNotEmpty()) sb.append(",")
                    val quality = v.toFloat()
                    // A quality outside the range 0 to 1 fails the check with an
                    // IllegalStateException.
                    check(quality.toDouble() in 0.0..1.0)
                    // The quality is rounded to two decimals. For example, 0.756 becomes 75.6,
                    // which rounds to 76 and is stored as 0.76.
                    val qualityValueToStore = (100 * quality).roundToInt() / 100.0
                    sb.append(charset.charsetName() + ";q=" + qualityValueToStore)
                }

                // This fallback applies only when no charsets were configured at all. In that case
                // the header carries just the response fallback charset's name.
                if (sb.isEmpty()) sb.append(default.charsetName())

                // The chosen charset is the first fallback, otherwise the first weighted charset
                // in comparator order, otherwise UTF-8.
                val responseCharset: Charset = fallbacks.firstOrNull() ?: charsets.firstOrNull()?.first ?: Charsets.UTF_8
                settings.on(RequestTransformHook, CharsetNegotiation.AcceptCharsetHandler(sb.toString(), responseCharset, null))
                settings.on(ResponseTransformHook, CharsetNegotiation.ResponseCharsetHandler(default, null))
                return Unit
            }

        }
    }
}
