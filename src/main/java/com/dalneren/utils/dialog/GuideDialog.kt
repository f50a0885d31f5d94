package com.dalneren.utils.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.TextButton
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.dialogBackground
import kotlin.math.roundToInt

/** The guide on screen; showGuide false when there is none. */
val composeGuideConfig = mutableStateOf(GuideConfig())

/**
 * Shows the guide of [composeGuideConfig]: its text and button next to the view it explains (below
 * it, or above it when the direction says so), over a dimmed window; a tap outside dismisses it.
 */
@Composable
fun GuideDialog() {
    val config = composeGuideConfig.value
    // Draws nothing while no guide is set.
    if (!config.showGuide) return
    // Full screen, so taps outside the card reach it and dismiss the guide; the dimming is
    // optional.
    Box(
        Modifier.fillMaxSize()
            .then(if (config.dimBackground) Modifier.background(Color.Black.copy(alpha = 0.4f)) else Modifier)
            .noRippleClickable { Guide.dismiss() }
    ) {
        val above = config.direction == GuideDirection.Top
        // Pixel offsets: with y 200, viewHeight 40 and padding 8, the card's top is at 248 below
        // the view or 168 above it.
        val y = if (above) config.y - config.padding * 4 else config.y + config.viewHeight + config.padding
        Column(
            Modifier.offset { IntOffset(config.x.roundToInt(), y.roundToInt()) }
                .widthIn(max = 300.dp)
                .dialogBackground()
                .padding(defaultUITheme.padding * 3)
        ) {
            config.text?.let { PrimaryText(it) }
            config.button?.let {
                // The button's action runs first, then the guide is dismissed; a guide without a
                // button closes only by a tap outside.
                TextButton(it, color = defaultUITheme.primaryColor) {
                    config.buttonAction?.invoke()
                    Guide.dismiss()
                }
            }
        }
    }
}
