/*
 * Maps one argument through one of nine branches fixed by a, casting it to the type each branch
 * needs; a wrong or null argument makes the cast throw.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.grid.d
import androidx.compose.material.DismissDirection
import androidx.compose.material.b
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.d
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.a
import com.dalneren.utils.DragDropEvent
import styling.StyleReceiver
import wrapper.Wrappers

// Single-argument function whose behaviour is selected by a.
class u1_2(
    @JvmField val a: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (a) {
        0 -> a(p as Offset)
        1 -> d(p as Int)
        2 -> b(p as DismissDirection)
        3 -> d(p as SemanticsNode)
        4 -> a(p as ParagraphInfo)
        5 -> {
            // The cast only checks the argument; the result is always a new default SpanStyle.
            p as StyleReceiver
            SpanStyle()
        }
        6 -> DragDropEvent.shouldStartDragAndDrop(p as DragAndDropEvent)
        7 -> (p as Wrappers.ValueWrapper<*>).value.toString()
        else -> {
            // For ("a", 1) the result is "a=1"; with a null second it returns first as is, which
            // may itself be null.
            val pair = p as Pair<*, *>
            val first = pair.first as String?
            if (pair.second != null) first + "=" + pair.second else first
        }
    }
}
