package com.dalneren.utils.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** How a shake moves: [iterations] swings of [translateX] pixels, each [durationMillis] long. */
data class ShakeConfig(
    val iterations: Int = 3,
    val translateX: Float = 10f,
    val durationMillis: Int = 50,
)

/** Tells the views that use [shake] with it to shake, as when a required box was left empty. */
class ShakeController {
    /**
     * null means no shake is pending; the modifier sets it back to null when a shake ends.
     */
    internal val config = mutableStateOf<ShakeConfig?>(null)

    fun shake(config: ShakeConfig = ShakeConfig()) {
        // An equal config set while one is still pending changes nothing, because ShakeConfig is a
        // data class and the state compares by equality.
        this.config.value = config
    }
}

@Composable
fun rememberShakeController(): ShakeController = remember { ShakeController() }

/** Shakes the view from side to side when [controller] is told to. */
fun Modifier.shake(controller: ShakeController): Modifier = composed {
    val offset = remember { Animatable(0f) }
    val config = controller.config.value
    // Keyed on the config: a new one cancels the running shake and starts again from the current
    // offset.
    LaunchedEffect(config) {
        if (config == null) return@LaunchedEffect
        for (i in 0 until config.iterations) {
            // Even swings go right, odd ones left. Three swings of 10 px go +10, -10, +10, then
            // back to 0.
            val target = if (i % 2 == 0) config.translateX else -config.translateX
            offset.animateTo(target, tween(config.durationMillis))
        }
        offset.animateTo(0f, tween(config.durationMillis))
        // Clearing restarts the effect with null, which returns at once, and lets an equal config
        // shake again.
        controller.config.value = null
    }
    // Moves only the drawing, so the layout and the neighbouring views stay in place.
    graphicsLayer { translationX = offset.value }
}
