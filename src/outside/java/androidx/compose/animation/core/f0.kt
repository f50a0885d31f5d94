/*
 * Runs one of five callbacks that combine the captured value b with the argument, chosen by a.
 * Kinds 0 to 2 return the results of library helpers. Kind 3 resizes a mind map to the measured
 * layout. The default kind copies an API client's timeout into timeout settings.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.layout.LayoutCoordinates
import mindmap.Mind
import timeout.TimeoutSettings
import user.ApiClient

class f0(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> return TransitionKt.i(b as Transition<*>, p1 as DisposableEffectScope)
            1 -> return TextFieldDecoratorModifierNode.d(b as TextFieldDecoratorModifierNode, p1 as DragAndDropEvent)
            2 -> return Recomposer.d(b as ControlledComposition, p1)
            3 -> {
                // Resizes the mind map once the layout size no longer matches it
                val mind = b as Mind
                val coordinates = p1 as LayoutCoordinates
                val width = mind.canvasWidth().toInt()
                val height = mind.canvasHeight().toInt()
                val canvas = mind.canvas
                // When there is no bitmap, its size falls back to the canvas size, so only the
                // canvas is compared.
                val bw = canvas.bitmap?.width ?: width
                val bh = canvas.bitmap?.height ?: height
                val size = coordinates.size
                val w = size.width
                val h = size.height
                // Work is skipped only when both the canvas and the bitmap already match the
                // layout. For example, an 800x600 canvas and bitmap in a 1080x600 layout are
                // resized to 1080x600, redrawn, and then onResize is notified.
                if ((width == w) && (height == h) && (bw == w) && (bh == h)) return Unit
                mind.resize(w, h)
                Mind.redrawDefault(mind, null, null, 3)
                mind.onResize?.invoke(null)
            }
            else -> {
                val client = b as ApiClient
                val builder = p1 as TimeoutSettings
                val timeout = client.timeout
                builder.setRequestTimeout(timeout)
                builder.setConnectTimeout(timeout)
                // The socket timeout reads back the request timeout that was just set, so it
                // follows whatever that setter stored.
                builder.setSocketTimeout(builder.requestTimeout)
            }
        }
        return Unit
    }
}
