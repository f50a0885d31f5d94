/*
 * Bundles two captured values with a selector, so one zero-argument class can serve as several
 * callbacks. Invoke casts first and second to the types each branch expects, so a mismatched pair
 * fails with ClassCastException at call time.
 */
package androidx.compose.ui.test

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import app.cardstyle.PermissionChecker
import com.dalneren.utils.dialog.showPopDialog
import com.dalneren.utils.text.SpanType
import com.dalneren.utils.text.toggleSpan
import com.dalneren.utils.text.toggleSpanStyleCurrent
import com.dalneren.utils.text.updateRichStateSelection
import com.dalneren.utils.view.TextState
import j6.s_2
import mindmap.Mind

/**
 * Runs one of several lambda bodies, chosen by [selector], on [first] and [second].
 */
class i_2(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {
    /**
     * Generic type arguments are erased, so the cast to List<Nothing> only checks that first is a
     * List.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
        AndroidActions.a(
            first as List<Nothing>,
            second as ComposeAccessibilityValidator
        )
    }
        1 -> {
        val action = first as () -> Unit
        val mind = second as Mind
        // The action runs before showPopDialog, so its effects are already applied when the dialog
        // content is built with mind.
        action.invoke()
        showPopDialog(
            content = composableLambdaInstance(
                862175423,
                true,
                g_2(mind, 2)
            )
        )
        Unit
    }
        2 -> {
        val text = first as String
        val action = second as () -> Unit
        // Blank or whitespace-only text skips the action entirely.
        if (text.isNotBlank()) {
            action.invoke()
        }
        Unit
    }
        else -> {
        val richTextState = first as s_2
        val state = second as TextState
        // Nothing changes unless the permission check passes. updateRichStateSelection runs before
        // the collapsed check, so that check reads values already updated from state.
        if (PermissionChecker.isGranted()) {
            richTextState.updateRichStateSelection(state)
            if (richTextState.o().collapsed) {
                richTextState.toggleSpanStyleCurrent(
                    state,
                    SpanStyle(textDecoration = TextDecoration.Underline)
                )
            } else {
                richTextState.toggleSpan(
                    state, SpanType.Underline, true
                )
            }
        }
        Unit
    }
    }
}
