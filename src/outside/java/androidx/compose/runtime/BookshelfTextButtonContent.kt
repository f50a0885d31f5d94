/*
 * Adapts a three-argument function call to composable content, with the value of kind choosing the
 * body. Kind 0 forwards the captured function and the three casted arguments to k. Any other kind
 * treats the captured value as a Mind and composes a row of two icon buttons with the given
 * composer and flags.
 */
package androidx.compose.runtime

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ClickCallback
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme
import app.zalbenix.LazyFoundationServices
import app.mindmap.ui.CallbackRunner
import mindmap.Mind

/**
 * Lambda bodies selected by [kind], each using the captured value.
 */
class BookshelfTextButtonContent(val captured: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only kind 0 has its own branch, so any other value, such as 1 or -3, takes the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        // The arguments must be a Pair, a Composer and an Int, or the casts throw
        // ClassCastException.
        0 -> k(
            captured as Function4<Any?, Any?, Any?, Any?, Any?>,
            arg1 as Pair<*, *>,
            arg2 as Composer,
            arg3 as Int,
        )
        else -> {
            val mind = captured as Mind
            // Two scale bar icons in a row, each padded at the start.
            val row: @Composable () -> Unit = {
                Row {
                    // Because the remember is keyed by mind, the click callback is kept across
                    // recompositions and rebuilt only when mind changes.
                    PureIcon(
                        painter(LazyFoundationServices.zoomOut.value),
                        remember(mind) { CallbackRunner(mind, 1) } as () -> Unit,
                        modifier = Modifier.padding(start = defaultUITheme.padding),
                    )
                    PureIcon(
                        painter(LazyFoundationServices.zoomIn.value),
                        remember(mind) { ClickCallback(mind, 2) } as () -> Unit,
                        modifier = Modifier.padding(start = defaultUITheme.padding),
                    )
                }
            }
            // The composable body runs with the composer and change flags handed in here.
            (row as ComposableLambda).invoke(arg2 as Composer, arg3 as Int)
            // This branch always returns Unit.
            Unit
        }
    }
}
