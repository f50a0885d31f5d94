package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card

/**
 * The board a panel of the map screen shows over the map (the selected card's panel sets it);
 * the first commit names the type only.
 */
class ScreenBoard

/**
 * The panel of the selected card under the tool row ([card] is that card, [board] what it shows
 * over the map). The first commit has only its call; it shows nothing yet.
 */
@Composable
fun SelectedCardContent(mind: Mind, board: MutableState<ScreenBoard?>, card: MutableState<Card?>) {
}

/**
 * The entries of the tool row's home menu; [dismiss] closes the menu. The first commit has only
 * its call; it shows no entries yet.
 */
@Composable
fun GuideShownAction(mind: Mind, dismiss: () -> Unit) {
}
