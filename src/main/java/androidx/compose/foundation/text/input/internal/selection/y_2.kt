package androidx.compose.foundation.text.input.internal.selection

import com.dalneren.utils.dialog.dismissPopDialog

/** The LaTeX result's close button (kind 5, the kind LatexResultContent builds): closes the pop dialog. */
class y_2(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Other kinds do nothing.
            5 -> dismissPopDialog()
        }
    }
}
