package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.dalneren.utils.view.ComposeTheme

/**
 * The app's content: the root over the screens, starting on the current screen (the bookshelf),
 * in the library's theme, which also hosts the app-wide dialogs and measures the window.
 */
@Composable
fun App() {
    val scope = rememberCoroutineScope()
    // remember keeps one AppContent, and its states, for the life of this composition.
    // currentScreen and document are read only when it is first built.
    val content = remember {
        AppContent(
            mutableStateOf(0),
            mutableStateOf(false),
            mutableStateOf(AppGlobals.currentScreen),
            scope,
            AppGlobals.document,
            mutableStateOf(false),
            MutableInteractionSource()
        )
    }
    // The content runs inside ComposeTheme, so every screen gets the theme.
    ComposeTheme { content.invoke() }
}
