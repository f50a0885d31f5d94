package app.cardstyle

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import app.resources.CardAlignment
import com.dalneren.utils.view.DefaultUITheme

/**
 * One background pattern of the style editor's background row: a [size] px square showing the
 * pattern (nothing, points, lines or a grid); a click calls [onClick].
 */
@Composable
fun BackgroundItem(background: CardAlignment, size: Float, modifier: Modifier, onClick: () -> Unit) {
    Canvas(modifier.testTag("CardStyleEditor_bg_$background").clickable(onClick = onClick)) {
        val color = DefaultUITheme.iconColor
        val step = size / 5
        for (i in 1..4) {
            val at = step * i
            when (background) {
                CardAlignment.empty -> {}
                CardAlignment.point -> for (j in 1..4) drawCircle(color, 1.5f, Offset(at, step * j))
                CardAlignment.line -> drawLine(color, Offset(0f, at), Offset(size, at))
                CardAlignment.grid -> {
                    drawLine(color, Offset(0f, at), Offset(size, at))
                    drawLine(color, Offset(at, 0f), Offset(at, size))
                }
            }
        }
    }
}
