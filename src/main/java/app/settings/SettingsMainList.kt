package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.mindmap.ui.Mind
import com.dalneren.utils.view.PrefButton

/** The pages the drawer's settings list opens, in the order of its labels (SettingsMenu's pages). */
private val settingsPages = listOf("finger_gesture", "stylus", "others")

/**
 * The first list of the drawer's settings (SettingsMenu): one row per page of [pages]; a tap opens
 * that page in [navState] under its label as the title, and keeps it in [selection] and
 * [selectedIndex].
 */
@Composable
fun SettingsMainList(
    mind: Mind,
    pages: List<String>,
    selection: MutableState<String>,
    selectedIndex: MutableState<Int>,
    navState: NavigationState,
) {
    Column(Modifier.menuSectionBackground()) {
        pages.forEachIndexed { index, label ->
            PrefButton(label) {
                selectedIndex.value = index
                // settingsPages[index] assumes pages lists its labels in the same order and holds
                // at most three; a tap on a fourth label throws IndexOutOfBoundsException.
                selection.value = settingsPages[index]
                navState.title.value = label
                // The page id goes into currentState while the label goes into the title, so the
                // two stay separate strings.
                navState.currentState.value = settingsPages[index]
            }
        }
    }
}

/** The stylus settings page of the drawer's settings; the first commit has only its call: it shows nothing yet. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun StylusSettings(
    mind: Mind,
    state: NavigationState,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
}

/** The "More" drawer's section look in the call form its settings pages use (MindMoreMenu.menuModifier(Modifier)). */
object MindMoreMenu {
    /**
     * This gives the same look as menuSectionBackground(), applied to a modifier the caller passes
     * in.
     */
    fun menuModifier(modifier: Modifier): Modifier = modifier.menuSectionBackground()
}
