/*
 * Calls SystemUtils.dismissShare once when this composable enters composition.
 */
package app.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.dismissShare

/** Dismisses the share sheet. */
@Composable
internal fun DismissShareEffect() {
    // The Unit key means recomposition never reruns this; only re-entry does.
    LaunchedEffect(Unit) {
        SystemUtils.dismissShare()
    }
}
