package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.defaultUITheme

/** The app's gap between items of a row: one theme padding wide. */
@Composable
fun AppHorizontalSpacer() {
    // One theme padding, a fixed 4 dp, the same as the title bar gaps.
    Spacer(modifier = Modifier.width(defaultUITheme.padding))
}
