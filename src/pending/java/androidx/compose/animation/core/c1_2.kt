/*
 * Selects one of eight one-argument operations by a, ranging from vector conversion and savers to
 * HTTP and JSON setup. Kind 6 is the content negotiation block used by a1_2 kind 4. The default
 * kind renders one member of a JSON object.
 */
package androidx.compose.animation.core

import androidx.compose.ui.text.SaversKt
import com.dalneren.utils.net.HttpUtils
import httpclient.HttpClientBuilder
import json.JsonFactory
import json.JsonValue
import jsonwriter.Quoting
import kotlin.time.InstantKt
import negotiation.ContentConfig
import app.resources.Card
import serialization.JsonContent

class c1_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.q(p1 as AnimationVector4D)
            1 -> SaversKt.b0(p1)
            2 -> HttpUtils.installGetTimeout(p1 as HttpClientBuilder)
            // Counts the nodes of the card's first summary and gives 0 when there is no summary or
            // it has no node list.
            3 -> (p1 as Card).firstSummary()?.nodes?.size ?: 0
            4 -> InstantKt.e(p1 as Char)
            // Ease-in curve using the fifth power, so 0.5 maps to 0.03125.
            5 -> (p1 as Float).let { it * it * it * it * it }
            6 -> {
                // Registers JSON content handling with the configured options
                val config = p1 as ContentConfig
                JsonContent.registerDefault(config, JsonFactory.create(d1_2(5)), 2)
                Unit
            }
            else -> {
                // Formats an entry as a quoted key, a colon and the value
                val (k, v) = p1 as Map.Entry<*, *>
                val s = k as String
                val j = v as JsonValue
                val builder = StringBuilder()
                Quoting.appendQuoted(builder, s)
                // No space follows the colon, and the value is appended in its string form.
                builder.append(':').append(j).toString()
            }
        }
    }
}
