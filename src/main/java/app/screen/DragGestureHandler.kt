/*
 * Follows one pointer through press, drag and release to slide a horizontal offset and to tell a
 * tap from a drag. A press records the start point and the current offset as a pixel base. Each
 * later event adds its horizontal movement to a running delta and writes the clamped result back
 * to the offset state. On release the final offset, plus half an icon size when moved is set,
 * becomes the target, and a tap toggles the flipped option and saves it on the controller.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import com.dalneren.utils.view.px2dp
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.mindmap.ui.Mind

internal class DragGestureHandler(
    private val startOffset: Ref.FloatRef,
    private val moved: Ref.BooleanRef,
    private val controller: Mind,
    private val isPressed: MutableState<Boolean>,
    private val startX: MutableState<Float>,
    private val startY: MutableState<Float>,
    private val offset: MutableState<Dp>,
    private val baseOffset: MutableState<Float>,
    private val dragDelta: MutableState<Float>,
    private val isFlipped: MutableState<Boolean>,
    private val targetOffset: MutableState<Dp>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // Stays true while the gesture is a tap rather than a drag
            val isTap = Ref.BooleanRef()
            while (true) {
                // Only the first pointer change is read; an event without any change ends the
                // press in progress.
                val change = awaitPointerEvent().changes.firstOrNull()
                if (change != null) {
                    if (!isPressed.value) {
                        if (change.pressed) {
                            startX.value = change.position.x
                            startY.value = change.position.y
                            isPressed.value = true
                            baseOffset.value =
                                dpValue(offset).px
                            isTap.element = true
                            dragDelta.value = (-1).toFloat()
                        }
                    } else {
                        // The delta is the movement summed since the press, so the offset follows
                        // the pointer from the base, and flipping reverses the direction: with a
                        // base of 100px and a delta of 30px the position is 130px, or 70px when
                        // flipped.
                        val delta = dragDelta.value + (change.position.x - change.previousPosition.x)
                        val position =
                            if (isFlipped.value) {
                                baseOffset.value - delta
                            } else {
                                baseOffset.value + delta
                            }
                        // Movement of more than 5dp, converted to pixels, turns the gesture into a
                        // drag for the rest of the press.
                        if (abs(delta) > Dp((5).toFloat()).px) {
                            isTap.element = false
                        }
                        dragDelta.value = delta
                        // The offset never drops below startOffset dp; any smaller position is
                        // pinned to it.
                        if (position < Dp(startOffset.element).px) {
                            offset.value = Dp(startOffset.element)
                        } else {
                            offset.value = position.px2dp
                        }
                        // The release event has already passed through the update above, so its
                        // last movement is in the offset before the target is computed.
                        if (!change.pressed) {
                            var inWidth = dpValue(offset)
                            val value: Dp
                            if (moved.element) {
                                value =
                                    defaultUITheme.iconSize / 2
                            } else {
                                value = 0.dp
                            }
                            targetOffset.value = inWidth + value
                            isPressed.value = false
                            if (isTap.element) {
                                var fin = !isFlipped.value
                                isFlipped.value = fin
                                controller.options.flipped = fin
                                controller.options.save()
                                isTap.element = false
                            }
                        }
                    }
                } else {
                    isPressed.value = false
                }
            }
        }
    }
}
