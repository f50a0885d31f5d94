package app.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn

/**
 * A custom [ContentTransform] that combines a delayed fade-in with a slight scale effect for the incoming content
 * and a short fade-out for the outgoing content.
 */
class FadeScaleContentTransition(val durationMillis: Int) : (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    /**
     * Incoming content waits 80 ms, the same time the outgoing fade-out takes, so the two rarely
     * overlap visibly; the incoming part then runs durationMillis, starting at 92% size.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): ContentTransform =
        fadeIn(animationSpec = tween(durationMillis, delayMillis = 80)) +
            scaleIn(
                animationSpec = tween(durationMillis, delayMillis = 80),
                initialScale = 0.92f
            ) togetherWith fadeOut(animationSpec = tween(80))
}
