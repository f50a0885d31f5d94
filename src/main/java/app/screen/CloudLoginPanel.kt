package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import app.mindmap.ui.Mind

/**
 * Stand-in for the cloud drive's sign-in page of the cloud login: the drive's OAuth sign-in is the
 * vendor's service and is not rebuilt, so the page shows nothing and never signs in ([onTarget]
 * would take the login's next page).
 */
@Composable
fun CloudLoginPanel(
    viewModel: Mind,
    sharedScope: SharedTransitionScope,
    visibilityScope: AnimatedVisibilityScope,
    onTarget: (Any?) -> Any?,
) {
}
