/*
 * Draws a horizontal strip of small coloured blocks, one per entry in colors, inside a row that
 * has rounded corners and scrolls sideways. Each number is truncated to an Int and passed to
 * getColor to get the block's fill.
 */
package app.cardstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.view.defaultUITheme

@Composable
fun ColorListView(
    colors: List<out Number>,
    blockWidth: Dp = 1.2.dp,
    blockHeight: Dp = .7.dp,
    modifier: Modifier
) {
    // The caller's modifier is applied first, then the clip to the theme radius, then the scroll,
    // so the scrolled blocks are cut to the rounded shape instead of drawing past it.
    Row(
        Modifier
            .then(modifier)
            .clip(RoundedCornerShape(defaultUITheme.radius))
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // Blocks keep list order from left to right, and an empty list leaves an empty row; a
        // value such as 3.7 becomes colour index 3 through toInt.
        for (color in colors) {
            Spacer(
                Modifier
                    .size(blockWidth, blockHeight)
                    .background(getColor(color.toInt())))
        }
    }
}
