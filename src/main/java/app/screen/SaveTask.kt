package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.Res.string as Strings
import app.resources.defaultMapName
import com.dalneren.utils.stringBlock
import menu.BookItem
import menu.MindFileManager

/**
 * The work of the "+" menu's new-map entry (kind 0), run off the UI thread: a map named
 * defaultMapName is created at the top of the shelf and handed to [created], the shelf's
 * selected book. Kind 1 follows a key that added [card] while a card was edited: the editing
 * goes on in the new card.
 */
class SaveTask(
    private val kind: Int,
    private val mind: Mind,
    private val created: MutableState<BookItem?>?,
    private val card: Card? = null,
) : () -> Unit {
    /**
     * Kind 1 needs no state for a created map, so it passes null.
     */
    constructor(mind: Mind, card: Card) : this(1, mind, null, card)

    override fun invoke() {
        if (kind == 0) {
            val manager = MindFileManager.getInstance()
            // Kind 0 needs a non-null created state, or !! throws. The new map takes the
            // defaultMapName text.
            created!!.value = manager.createMap(mind, manager.defaultParent(), stringBlock(Strings.defaultMapName), true)
        } else if (kind == 1) {
            // Kind 1 needs the card, or !! throws. Any other kind does nothing.
            mind.editCard(card!!, null)
        }
    }
}
