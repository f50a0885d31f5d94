package app.ui.editor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.mindmap.ui.Mind
import com.dalneren.utils.MotionEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Handles a tap on the canvas.
 *
 * Outside "readmode" the tap sets [pending] to true; the tap position is
 * then passed on to [handleTap].
 */
@Composable
internal fun TapHandler(
    mind: Mind,
    event: MotionEvent,
    pending: MutableState<Boolean>,
    otherMind: Mind,
    scope: CoroutineScope,
    size: MutableState<IntSize>,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
    animX: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    animY: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>
) {
    // Keyed on the event, so each new event restarts the effect and a running one for the old
    // event is cancelled.
    LaunchedEffect(event) {
        // In "readmode" the tap still reaches handleTap but leaves pending unchanged.
        if (mind.mode != "readmode") {
            pending.value = true
        }

        // The tap goes to handleTap with otherMind, not with mind, which only decides pending.
        moveEditorTo(
            otherMind, scope, size, offsetX, offsetY, animX, animY,
            event.x, event.y
        )
    }
}
