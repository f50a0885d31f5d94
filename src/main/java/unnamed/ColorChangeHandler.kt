/*
 * Turns a picked ARGB color int into a Compose Color, stores it at once as the background state,
 * then in a coroutine on the given scope sets the expanded flag and animates the shared Animatable
 * toward the same color.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

/**
 * Applies a picked color and launches its animation.
 */
class ColorChangeHandler(
    val scope: kotlinx.coroutines.CoroutineScope,
    val backgroundColorAnimatable: androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.Color>,
    val animatable: Animatable<Color, AnimationVector4D>,
    val expandedTopView: androidx.compose.runtime.MutableState<Boolean>,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Boolean) {
        val ref = kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.animation.core.AnimationSpec<androidx.compose.ui.graphics.Color>>()
        // A fresh 300 ms tween is made on each call.
        ref.element = androidx.compose.animation.core.tween(300)
        val target = Color(p1)
        // The state is set synchronously, so it already holds the final color while the animatable
        // is still moving toward it.
        backgroundColorAnimatable.value = target
        scope.launch {
            expandedTopView.value = p2
            animatable.animateTo(target, ref.element)
        }
    }
}
