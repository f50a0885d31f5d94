/*
 * Maps one argument to a result chosen by selector: 0 only casts to IntSize and returns Unit, 1
 * and 2 delegate to c and k, 3 reads a PointF's x, and others rebuild a RichTextState.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.c
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.k
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.PointF
import richtext.RichTextState

class MappingFunction(
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (selector) {
        0 -> {
            p0 as IntSize
            kotlin.Unit
        }
        1 -> c(p0 as SemanticsNode)
        2 -> k(p0)
        3 -> (p0 as PointF).x
        else -> {
            // Expects [text, start, end]; e.g. ["hello", "1", "3"] gives text hello with selection
            // 1 to 3, while a non-numeric offset throws NumberFormatException.
            val parts = (p0 as List<*>)
            val contents = parts[0] as String
            val startOffset = Integer.parseInt(parts[1] as String)
            val endOffset = Integer.parseInt(parts[2] as String)
            val selectionRange = TextRange(startOffset, endOffset)
            val state = RichTextState()
            state.text = contents

            state.textFieldValue = state.textFieldValue.copy(selection = selectionRange)
            state
        }
    }
}
