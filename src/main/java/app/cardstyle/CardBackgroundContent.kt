/*
 * Draws one background choice of the card style editor as a clickable square: the pattern sits on
 * a grid that divides the side into fifths, and the test tag carries the pattern's name.
 */
package app.cardstyle

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.size
import com.dalneren.utils.view.getPx2dp
import app.resources.CardAlignment
import com.dalneren.utils.view.DefaultUITheme

/**
 * CardBackgroundTypeItem's content: a [side] px square showing the background pattern (nothing,
 * points, lines or a grid); a click calls [onClick].
 */
class CardBackgroundContent(
    private val background: CardAlignment,
    private val side: Float,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Canvas(Modifier.size(getPx2dp(side)).testTag("CardStyleEditor_bg_$background").clickable(onClick = onClick)) {
        val color = DefaultUITheme.iconColor
        // Fifths keep the four marks inside the square and off its edges; a side of 100 puts them
        // at 20, 40, 60 and 80.
        val step = side / 5
        for (i in 1..4) {
            val at = step * i
            when (background) {
                CardAlignment.empty -> {}
                // The inner loop gives a 4-by-4 lattice of 16 dots.
                CardAlignment.point -> for (j in 1..4) drawCircle(color, 1.5f, Offset(at, step * j))
                // Lines are horizontal only.
                CardAlignment.line -> drawLine(color, Offset(0f, at), Offset(side, at))
                // The grid adds a vertical line at each of the same four positions.
                CardAlignment.grid -> {
                    drawLine(color, Offset(0f, at), Offset(side, at))
                    drawLine(color, Offset(at, 0f), Offset(at, side))
                }
            }
        }
    }
}
