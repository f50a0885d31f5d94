package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.defaultUITheme

/**
 * Shown while ColorHelper.analytics runs a long task: a progress indicator over the whole screen,
 * which takes the taps (without ripple) so nothing below is pressed meanwhile.
 */
@Composable
fun AnimatedVisibilityContent(interactionSource: MutableInteractionSource) {
    Box(
        Modifier.fillMaxSize().clickable(interactionSource = interactionSource, indication = null) {},
        contentAlignment = Alignment.Center
    ) {
        // The indicator is centred and drawn in the theme's primary colour.
        CircularProgressIndicator(color = defaultUITheme.primaryColor)
    }
}
