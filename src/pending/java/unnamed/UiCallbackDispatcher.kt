package unnamed

import androidx.compose.foundation.gestures.e
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.d
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.b
import androidx.compose.material3.carousel.f
import androidx.compose.material3.y
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import editor.EditorState
import email.EmailBuilderScope

/**
 * One-argument callback dispatcher; [kind] selects the callback body.
 */
class UiCallbackDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
                0 ->
                    {
                        // The integer pixel size is widened to floats. For example, IntSize(1080,
                        // 1920) gives Size(1080f, 1920f).
                        val intSize = arg as IntSize
                        EditorState.canvasSize =
                            Size(intSize.width.toFloat(), intSize.height.toFloat())
                    }
                1 ->
                    {
                        e(arg)
                    }
                2 ->
                    {
                        d(arg as WindowInsetsHolder)
                    }
                3 ->
                    {
                        y(arg as SemanticsPropertyReceiver)
                    }
                4 ->
                    {
                        b(arg as DrawerValue)
                    }
                5 ->
                    {
                        f(arg as Placeable.PlacementScope)
                    }
                6 ->
                    {
                        // The cast only checks the type; a non-Int argument throws
                        // ClassCastException.
                        arg as Int
                        Unit
                    }
                7 ->
                    {
                        (arg as FocusProperties).canFocus = false
                    }
                else ->
                    {
                        // This is the fallback for every other kind, and it only checks the type.
                        arg as EmailBuilderScope
                        Unit
                    }
            }
    }
}
