/*
 * Maps one argument through one of five branches fixed by a; any value outside 0 to 3 converts the
 * argument, cast to String, with StringUtils.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.b
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.test.a
import androidx.compose.ui.text.F
import strings.StringUtils

// Single-argument function whose behaviour is selected by a.
class v0_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (a) {
        0 -> Draggable2DElement.a(p as PointerType)
        1 -> b(p as SemanticsPropertyReceiver)
        2 -> a(p as SemanticsNode)
        // This branch passes the argument uncast, so a value of any type reaches F.
        3 -> F(p)
        else -> StringUtils.convert(p as String)
    }
}
