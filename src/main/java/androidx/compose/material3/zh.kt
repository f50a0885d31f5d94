package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/** The LaTeX result's copy button (kind 2, the kind LatexResultContent builds): the formula to the clipboard. */
class zh(private val kind: Int, private val clipboard: ClipboardManager, private val text: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // Other kinds do nothing.
        when (kind) {
            // Reads the formula at click time, not when the handler was built.
            2 -> clipboard.setText(AnnotatedString(text.value))
        }
    }
}
