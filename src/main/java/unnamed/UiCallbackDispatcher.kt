/*
 * Runs one of a few one-argument UI callbacks chosen by kind and returns Unit in every branch.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import editor.EditorState

/**
 * One-argument callback dispatcher; [kind] selects the callback body.
 */
class UiCallbackDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
                0 ->
                    {
                        // Kind 0 expects an IntSize and stores it as a float Size, so 1080 by 720
                        // pixels becomes Size(1080f, 720f). An argument of another type makes the
                        // cast throw ClassCastException.
                        val intSize = arg as IntSize
                        EditorState.canvasSize =
                            Size(intSize.width.toFloat(), intSize.height.toFloat())
                        Unit
                    }
                6 ->
                    {
                        arg as Int
                        Unit
                    }
                // Kind 7 makes the focus target unfocusable by clearing canFocus on its
                // FocusProperties.
                7 ->
                    {
                        (arg as FocusProperties).canFocus = false
                        Unit
                    }
                else ->
                    {
                        // This is the fallback for every other kind; no caller selects one.
                        Unit
                    }
            }
    }
}
