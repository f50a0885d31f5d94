package unnamed

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

/**
 * Applies a picked color and launches its animation.
 */
class ColorChangeHandler(
    val scope: kotlinx.coroutines.CoroutineScope,
    val colorState: androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.Color>,
    val animationSpecRef: kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.animation.core.AnimationSpec<androidx.compose.ui.graphics.Color>>,
    val expandedState: androidx.compose.runtime.MutableState<Boolean>,
) : Function2<Int, Boolean, Unit> {
    /**
     * p1 is a packed ARGB int; p2 is passed on to the animation task.
     */
    override fun invoke(p1: Int, p2: Boolean) {
        val ref = kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.animation.core.AnimationSpec<androidx.compose.ui.graphics.Color>>()
        // A fresh 300 ms tween is made on each call, separate from the spec held in
        // animationSpecRef.
        ref.element = androidx.compose.animation.core.tween(300)
        val target = Color(p1)
        // The state is set before the coroutine starts, so the target color is visible at once,
        // even if the animation is cancelled.
        colorState.value = target
        val block = AppScreen.AnimateColor(animationSpecRef, ref, p2, colorState, expandedState, null)
        scope.launch(block = block)
    }
}
