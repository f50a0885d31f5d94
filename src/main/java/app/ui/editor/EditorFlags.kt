package app.ui.editor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.mindmap.ui.Mind
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Whether the editor's text field should take the focus: while [state] (its editing flag) is set.
 * Callers check it again inside their coroutines, as the flag can change before they run.
 */
fun shouldRequestFocus(state: MutableState<Boolean>): Boolean = state.value

/** Sets the editor's touch flag: on at a touch (timestampUpdate), off again 100 ms later (delayedFlagReset). */
fun setTouchActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Set when a pointer went down on the editor, even one a child already consumed (TapDownAwaiter). */
var pointerDown = false

/** Sets the editor's editing flag (PointerDownJob outside read mode, AnimateSizeJob before a move). */
fun setEditing(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Moves the editor to ([x], [y]) on the board (PointerDownJob: the touch point; TapHandler calls it
 * as handleTap; AnimateSizeJob): its offset takes the point, and its size animations, once made,
 * snap to its measured [size] in [scope] (sizeAnimationCoroutine).
 */
fun moveEditorTo(
    mind: Mind,
    scope: CoroutineScope,
    size: MutableState<out IntSize?>,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
    widthAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    heightAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    x: Float,
    y: Float,
) {
    // The offset is set even when the animations are not made yet or nothing is measured.
    offsetX.value = x
    offsetY.value = y
    val width = widthAnim.element ?: return
    val height = heightAnim.element ?: return
    // Without a measured size there is nothing to snap to.
    val measured = size.value ?: return
    scope.launch {
        // The measured size is passed in fresh states, detached from the caller's.
        sizeAnimationCoroutine(width, height, mutableStateOf(measured.width.toFloat()), mutableStateOf(measured.height.toFloat()))
    }
}

/**
 * Lays the editor over the card [mind] edits (ModeChangeEffect at each mode change): it shows while
 * a card is edited, at that card's place and size on the screen (in pixels; [size] rounded), as
 * the board draws it, and its size animations, once made, snap to that size in [scope]
 * (sizeAnimationCoroutine).
 */
fun updateLayout(
    mind: Mind,
    visible: MutableState<Boolean>,
    size: MutableState<IntSize>,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
    width: MutableState<Float>,
    height: MutableState<Float>,
    widthAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    heightAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    scope: CoroutineScope,
) {
    val card = mind.editingCard()
    // With no edited card only visibility changes; the last offset and size stay.
    visible.value = card != null
    if (card == null) return
    val t = mind.transformation()
    // Same mapping as the board uses. For example, x 100, scaleX 2 and offsetX 50 give 150 px.
    offsetX.value = card.x * t.scaleX - t.offsetX
    offsetY.value = card.y * t.scaleY - t.offsetY
    width.value = card.width * t.scaleX
    height.value = card.height * t.scaleY
    // Rounded to whole pixels; for example, 120.6 becomes 121.
    size.value = IntSize(width.value.roundToInt(), height.value.roundToInt())
    val widthAnimation = widthAnim.element ?: return
    val heightAnimation = heightAnim.element ?: return
    // The coroutine gets the shared width and height states, so it sees the values set just above.
    scope.launch { sizeAnimationCoroutine(widthAnimation, heightAnimation, width, height) }
}
