/*
 * Gathers many one-argument operations behind a single function type and picks one by the kind
 * fixed at construction. Kinds 0 to 6 cast the argument and hand it to another member, and kind 7
 * extracts a regex group. Kinds 8 and 9 ignore the argument, kind 10 builds a colour list, and any
 * other kind encodes a key/value pair.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.test.BoundsAssertionsKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.TextLayoutResult

import colorpicker.ColorController
import com.dalneren.utils.Utils

import s9.f_2
import z7.c_2

class s3_2(i: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> return WindowInsetsPadding_androidKt.h(o as WindowInsetsHolder)
            1 -> return LazyGridState.d(o as List<*>)
            2 -> return BasicTextFieldKt.b(o as TextLayoutResult)
            3 -> return ProgressIndicatorKt.g(o as SemanticsPropertyReceiver)
            4 -> return BoundsAssertionsKt.d(o as AnnotatedString.Range<*>)
            5 -> return Savers_androidKt.a(o)
            6 -> return Utils.configureDecodeJson(o as f_2)
            7 -> {
                val result = o as MatchResult
                // Takes the first capture group, so Regex("id=(\\d+)") on "id=42" yields "42"; a
                // pattern with no group throws IndexOutOfBoundsException.
                return result.groupValues[1] as CharSequence
            }
            8 -> return Unit
            9 -> return Unit
            10 -> {
                val controller = o as ColorController
                // The state is read once per call, so the list holds the colour of that moment.
                return listOf(Color.Black, controller.colorState.value as Color)
            }
            else -> {
                // Encodes a key/value pair as "key=value", or just "key" when there is no value
                val pair = o as Pair<*, *>
                // The first element must be a String, while the second may be of any type and its
                // toString is encoded the same way, so ("q", 5) joins the encodings of "q" and
                // "5".
                var s = c_2.e(pair.first as String, true)
                if (pair.second != null) {
                    val value = pair.second.toString()
                    s = s + "=" + c_2.e(value, true)
                }
                return s
            }
        }
    }
}
