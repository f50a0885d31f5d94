package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState

/**
 * A dismiss action selected by [kind] over one state. 7: the text colour picker's
 * (app/ui/editor/TextColorPopup): its popup's flag ([state]) is cleared, which hides it.
 */
class o2_2(private val state: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any other kind does nothing.
        when (kind) {
            // state must be a MutableState of Boolean, or the cast fails.
            7 -> (state as MutableState<Boolean>).value = false
        }
    }
}
