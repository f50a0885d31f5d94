/*
 * Pointer-input handler that watches every pointer event in its area and opens a context menu on a
 * secondary-button press. On that press it consumes all changes, then passes the menu id and the
 * caller's selection, menu, focus and offset states unchanged to BookCache.openContextMenu.
 * Primary presses, releases and exits are not consumed, so other handlers still receive them.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.unit.Dp
import menu.BookItem

class ContextMenuPointerHandler(
    private val menuId: Int,
    private val selected: MutableState<BookItem?>,
    private val menuExists: MutableState<Boolean>,
    private val hasFocus: MutableState<Boolean>,
    private val items: MutableState<List<BookItem>>,
    private val currentItem: MutableState<BookItem?>,
    private val menuOffsetX: MutableState<Dp>,
    private val focus: FocusManager,
    private val fr: FocusRequester
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // The loop never exits by itself; it ends only when the pointer-input coroutine is
            // cancelled.
            while (true) {
                val event = awaitPointerEvent()
                when (event.type) {
                    PointerEventType.Press -> {
                        if (event.buttons.isSecondaryPressed) {
                            println("👉 检测到鼠标右键按下事件！")
                            // Consumed, so the cell's click (which takes any button) does not open the map too
                            event.changes.forEach { it.consume() }
                            // The menu works on these same state objects, so its changes show up
                            // directly in the caller's state.
                            BookCache.openContextMenu(
                                menuId,
                                selected,
                                menuExists,
                                hasFocus,
                                items,
                                currentItem,
                                menuOffsetX,
                                focus,
                                fr
                            )


                        }
                    }

                    // Release and Exit do nothing, and other event types match no branch and are
                    // ignored.
                    PointerEventType.Release -> {
                        // 可选处理释放事件
                    }

                    PointerEventType.Exit -> {
                        // 鼠标离开区域事件，可根据需要处理
                    }
                }
            }
        }
    }
}
