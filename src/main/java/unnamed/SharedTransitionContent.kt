/*
 * Renders an AnimatedContent driven by the current BookshelfEvent in valueState. It uses a
 * fade-scale transition keyed by targetIndex and an OutlineCache that draws each target. The
 * OutlineCache gets the editor, the grid state, the color animatable, the two flag states and the
 * shared-transition scope.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.mindmap.ui.Mind
import app.screen.FadeScaleContentTransition

/**
 * Compiled shared-transition content: animates between the values held by [valueState].
 */
class SharedTransitionContent(
    val targetIndex: Int,
    val valueState: MutableState<BookshelfEvent>,
    val editor: Mind,
    val gridState: LazyGridState,
    val pendingRef: Animatable<Color, AnimationVector4D>,
    val visibleState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>,
) : @Composable (SharedTransitionScope) -> Unit {
    @Composable
    override fun invoke(p1: SharedTransitionScope) {
        // Runs the stored lambda with the given scope as receiver, so the shared-transition scope
        // reaches OutlineCache as this.
        p1.content()
    }

    /**
     * The transition object is cast to the AnimatedContent spec function type without a check and
     * is remembered per targetIndex. A new OutlineCache is built on every recomposition. Reading
     * valueState.value subscribes the lambda, so assigning a new event recomposes it, and
     * AnimatedContent animates from the old target to the new one.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable SharedTransitionScope.() -> Unit = {
        val target = valueState.value
        // The transition spec is rebuilt only when targetIndex changes. Otherwise the same
        // instance is reused across recompositions.
        val strategy = remember(targetIndex) { FadeScaleContentTransition(targetIndex) }
        val router = OutlineCache(editor, this, gridState, pendingRef, visibleState, valueState, selectedState)
        AnimatedContent(
            target,
            transitionSpec = strategy as AnimatedContentTransitionScope<BookshelfEvent>.() -> ContentTransform,
            content = { target -> router(this, target) },
        )
    }
}
