/*
 * Handles a pointer-down touch: outside read mode it sets the editing flag, and in every case it
 * moves the editor to the touch coordinates through moveEditorTo, passing the shared size, padding
 * and animation holders through unchanged.
 */
package app.ui.editor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.MotionEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.mindmap.ui.Mind

fun pointerDownJob(
    mind: Mind,
    touch: MotionEvent,
    editedText: MutableState<Boolean>,
    editorMind: Mind,
    scope: CoroutineScope,
    editorSize: MutableState<IntSize?>,
    padX: MutableState<Float>,
    padY: MutableState<Float>,
    widthAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    heightAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
) {
    // In read mode the flag is left as it is, but the editor still moves.
    if (mind.mode != "readmode") {
        setEditing(editedText, true)
    }

    val (dx, dy) = touch.x to touch.y

    moveEditorTo(
        editorMind,
        scope,
        editorSize,
        padX,
        padY,
        widthAnim,
        heightAnim,
        dx,
        dy,
    )
}
