package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * The bookshelf search field's progress bar, at the ratio of maps searched ([progress], a number).
 * As BookshelfContent, it is the animated visibility's content in the shape of a composable lambda
 * with a receiver (its invoke), which the field's cast to that function type accepts.
 */
class ScaleVisibilityContent(
    private val progress: MutableState<Any?>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * This hands the composer and its flags on to content. If the cast to ComposableLambda fails
     * at run time, it throws ClassCastException.
     */
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        (content as ComposableLambda).invoke(p1, p2, p3)
    }

    /**
     * progress must hold a Number. A null or any other type throws when the bar is drawn.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(progress = (progress.value as Number).toFloat(), modifier = Modifier.fillMaxWidth())
    }
}
