/*
 * Holds two bound values, b and c, and on each call combines them with the argument under the
 * branch chosen by a. Branches 0 and 1 forward all three values to a helper and return its result.
 * Branch 2 reports a download status to a listener, and any other a draws a mind map into the
 * canvas of a DrawScope. Every branch casts b, c and the argument, so all three must match the
 * types that branch expects.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult

import app.baidu.BookListener
import app.mind.download.DownloadStatus
import menu.BookItem
import mindmap.Mind

class j0(
    @JvmField val a : Int,
    @JvmField val b : Any?,
    @JvmField val c : Any?
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        return when (a) {
            0 -> TransitionKt.g(
                b as Transition<*>,
                c as Transition<*>.TransitionAnimationState<*, *>,
                scope as DisposableEffectScope
            )
            1 -> BasicTextKt.g(b as TextLinkScope, c as Function1<*, *>, scope as TextLayoutResult)
            2 -> {
                val item = b as BookItem
                val status = c as DownloadStatus
                val listener = scope as BookListener
                // The item and the status both come from the constructor fields, so a given
                // instance always reports the same status for the same item.
                listener.onStatusChanged(item, status)
                Unit
            }
            else -> {
                val mind = b as Mind
                val state: State<*> = c as MutableState<*>
                val canvas = (scope as DrawScope).drawContext.canvas
                // Reading the state ties this drawing to its changes
                (state.value as Number).toInt()
                // Draws through the mind's renderer straight onto the draw context's canvas, after
                // the state read above.
                mind.renderer.draw(canvas)
                Unit
            }
        }
    }
}
