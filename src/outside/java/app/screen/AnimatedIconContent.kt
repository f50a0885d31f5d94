/*
 * Draws a clickable icon as the content of an animated visibility block. The icon resource comes
 * from LazyComposeServices.serviceProvider72. It is tinted with the theme's primary color while
 * isSelected is true and with the icon color otherwise, and it gets end padding from the theme.
 * Clicks go to a ToggleExpandedAction that holds the controller and the four states, kept in the
 * composition's remembered slot.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.zalbenix.LazyComposeServices
import app.mindmap.ui.Mind
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon_ek7fN0g
import com.dalneren.utils.view.defaultUITheme
import resources.DrawableResource

class AnimatedIconContent(
    private val controller: Mind,
    private val isSelected: MutableState<Boolean>,
    private val onIconClick: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val editingState: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val lazyComposeServices = LazyComposeServices.lazyHolder
        // The cast to DrawableResource throws if the provider holds another type.
        val icon = LazyComposeServices.serviceProvider72.value as DrawableResource
        val painter = painter(icon, composer, 0)
        val color = if (isSelected.value) {
            defaultUITheme.primaryColor
        } else {
            defaultUITheme.iconColor
        }
        val modifier = Modifier.padding(end = defaultUITheme.iconPadding)
        // The click action is remembered as long as the controller instance stays the same
        val controllerChanged = composer.changedInstance(controller)
        var onClick = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing remembered yet, so the first composition always
        // builds the action. changedInstance compares by reference, so a new but equal controller
        // also rebuilds it.
        if (controllerChanged || onClick === Composer.Empty) {
            onClick = ToggleExpandedAction(controller, isSelected, onIconClick, visibleState, editingState)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        PureIcon_ek7fN0g(
            painter,
            onClick as () -> Unit,
            null,
            modifier,
            color,
            false,
            0f,
            null,
            null,
            0,
            null,
            null,
            null
        )
    }
}
