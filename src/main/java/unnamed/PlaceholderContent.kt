package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.defaultUITheme

/** Covers the screens with the theme's background while ColorHelper.observedState is set. */
@Composable
fun PlaceholderContent() {
    // fillMaxSize makes the background cover the whole parent, so nothing beneath shows through.
    Box(Modifier.fillMaxSize().background(defaultUITheme.baseBackgroundColor))
}
