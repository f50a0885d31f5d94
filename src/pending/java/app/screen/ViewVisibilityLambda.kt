/*
 * Draws the toggle icon inside an AnimatedVisibility block. Its tint follows showOverflow, and its
 * click handler is built once per model. The AnimatedVisibilityScope argument is not used.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme
import editor.ActionLambdaModel
import resources.IconResources

/**
 * Animated toolbar icon: highlighted in the primary color while [showOverflow] is set,
 * clicking it runs [ToggleIconClick].
 */
class ViewVisibilityLambda(
    private val model: ActionLambdaModel,
    private val showOverflow: MutableState<Boolean>,
    private val columnSpacing: MutableState<*>,
    private val cardWidth: MutableState<*>,
    private val bookWidth: MutableState<*>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        val painter = painter(IconResources.toggleIcon.value)
        // Reading showOverflow.value here subscribes this composable, so each change to the flag
        // recomposes it with the new tint.
        val color = if (showOverflow.value) {
            defaultUITheme.primaryColor
        } else {
            defaultUITheme.iconColor
        }
        val modifier = Modifier.padding(start = defaultUITheme.iconPadding)
        // The key is model alone, so if other states passed in are replaced while model stays the
        // same, the remembered handler keeps the old ones.
        val onClick = remember(model) {
            ToggleIconClick(model, showOverflow, columnSpacing, cardWidth, bookWidth)
        }
        PureIcon(painter, onClick, modifier = modifier, color = color)
    }
}
