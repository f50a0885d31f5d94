package app.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalneren.utils.view.ButtonIcon
import com.dalneren.utils.view.defaultUITheme

/** The size of a colour circle in the pen toolbars; the pen button's mode mark is drawn at it. */
val ColorCircleSize: Dp = 24.dp

/** A tool button of the map's tool row: the theme's ButtonIcon under the names the row passes. */
@Composable
fun Anchor(
    painter: Painter,
    action: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = defaultUITheme.iconColor,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) = ButtonIcon(painter, action, modifier, tint, source = interactionSource)
