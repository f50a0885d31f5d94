package widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A section of a property toolbar: its content, shown (and folded away) with [visible]. */
@Composable
fun ToolbarSection(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Named because the third positional parameter is the enter transition; enter and exit keep
    // their defaults.
    AnimatedVisibility(visible, modifier, content = content)
}
