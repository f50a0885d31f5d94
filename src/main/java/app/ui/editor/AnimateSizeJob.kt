/*
 * Sets the editing flag to true, then moves the editor to the given point by passing the shared
 * size, padding and animation holders straight to moveEditorTo.
 */
package app.ui.editor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.mindmap.ui.Mind

fun animateSizeJob(
    dx: Float,
    dy: Float,
    editing: MutableState<Boolean>,
    editorMind: Mind,
    scope: CoroutineScope,
    editorSize: MutableState<IntSize?>,
    padX: MutableState<Float>,
    padY: MutableState<Float>,
    widthAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    heightAnim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
) {
    // The flag is set first, so it is already true when moveEditorTo starts.
    setEditing(editing, true)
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
