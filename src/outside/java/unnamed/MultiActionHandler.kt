/*
 * Binds one payload to a single-argument callback whose action depends on selector. It can record
 * a screen or forward drag-and-drop, size and list events to helper functions. It can also hand a
 * file service's session to a listener, advance focus, or open a color picker on a hit. Its last
 * action resizes a mind map to a new layout size. The payload's type must match the selector, or
 * the cast throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material3.i
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import mindmap.Mind
import app.baidu.BaiduFileService
import app.baidu.BookListener
import color.ColorController

class MultiActionHandler(
    val payload: Any?,
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (selector) {
        0 -> {
            (payload as MutableState<Any?>).value = (p0 as BookshelfEvent)
            AppGlobals.document
            AppGlobals.ScreenStack.setCurrentScreen((payload as MutableState<Any?>).value as BookshelfEvent)
            kotlin.Unit
        }
        // Selectors 1 to 3 pass the payload and argument straight to n, i and b and return
        // whatever those return.
        1 -> TextFieldDecoratorModifierNode.n(payload as TextFieldDecoratorModifierNode, p0 as DragAndDropEvent)
        2 -> i(payload as MutableIntState, p0 as IntSize)
        3 -> SnapshotStateList.b(payload as MutableCollection<Any?>, p0 as List<Any?>)
        4 -> {
            val baiduFileService = payload as BaiduFileService
            val bookListener = p0 as BookListener
            bookListener.onResult(baiduFileService.session)
            kotlin.Unit
        }
        5 -> {
            val focusManager = payload as FocusManager
            val focusState = p0 as FocusState
            // Focus moves on to the next element only when the state reports focused; losing focus
            // does nothing.
            if (focusState.isFocused) {
                focusManager.moveFocus(FocusDirection.Next)
            }
            kotlin.Unit
        }
        6 -> {
            val colorController = payload as ColorController
            val offset = p0 as Offset
            // The suppressed flag is cleared just for the hit test and picker call and then
            // restored, so the controller's earlier setting survives the tap.
            val flag = colorController.suppressed
            colorController.suppressed = false
            if (colorController.hitTest(offset)) {
                colorController.setPickerVisible(true)
            }
            colorController.suppressed = flag
            kotlin.Unit
        }
        else -> {
            val mind = payload as Mind
            val intSize = p0 as IntSize
            val mindWidth = mind.width.toInt()
            val mindHeight = mind.height.toInt()
            val drawState = mind.drawState
            val activeBitmap = drawState.activeBitmap
            // Without an active bitmap, the bitmap size falls back to the mind's own size, so only
            // the mind's dimensions are compared.
            val w = activeBitmap?.width ?: mindWidth
            val activeBitmap2 = drawState.activeBitmap
            val h = activeBitmap2?.height ?: mindHeight
            // Resizing runs only when the mind or its bitmap differs from the new size. E.g. a
            // mind of 800x600 with an 800x600 bitmap skips IntSize(800, 600). IntSize(1024, 600)
            // instead resizes, redraws and calls onResize with null.
            if (!(mindWidth == intSize.width && mindHeight == intSize.height && w == intSize.width && h == intSize.height)) {
                mind.resize(intSize.width, intSize.height)
                mind.redraw()
                mind.onResize?.invoke(null)
            }
            kotlin.Unit
        }
    }
}
