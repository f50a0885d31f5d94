package app.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.mindmap.ui.Mind
import unnamed.BookshelfEvent

/**
 * The cloud login screen (BookshelfEvent.netDiskLogin): its pages, from the provider chooser on,
 * switch with an animation as NetDiskLoginContent's options pick them.
 */
@Composable
fun NetDiskLogin(
    viewModel: Mind,
    sharedScope: SharedTransitionScope,
    visibilityScope: AnimatedVisibilityScope,
    onNavigate: (BookshelfEvent) -> Unit,
) {
    // Remembered without keys, so the page survives recomposition, and a new viewModel does not
    // reset it.
    val page = remember { mutableStateOf(NavigationTarget.NETDISK_LOGIN) }
    // Rebuilt only when onNavigate changes; a new viewModel or scope alone keeps the old content.
    val content = remember(onNavigate) { NetDiskLoginContent(viewModel, sharedScope, visibilityScope, onNavigate, page) }
    // The animation runs whenever page.value changes, and the content draws the page it is handed.
    AnimatedContent(page.value) { content(this, it) }
}
