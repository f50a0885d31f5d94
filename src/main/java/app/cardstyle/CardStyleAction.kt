/*
 * A callable action whose behaviour depends on the mode given at construction. The link branch
 * applies the new line style to the selected link and to the map settings. The copy branch fills a
 * shared style holder.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.CardStyle
import app.mindmap.ui.CardStyleHolder
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardLink
import app.resources.CardLinkLineStyle

// Mode 0 switches links to broken lines; any other mode copies the current card's style.
internal class CardStyleAction(
    private val mode: Int,
    private val editor: Mind,
    private val valueState: MutableState<Any?>,
    private val messageState: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val lineStyle = CardLinkLineStyle.brokenLine
                (valueState.value as CardLink?)?.changeType(lineStyle, editor)
                // Also stored in the map settings, so the style becomes the map's link line style
                // and not just the selected link's.
                editor.data.settings.linkLineStyle = lineStyle
                // Reports the applied style back through messageState whether or not a link was
                // selected.
                messageState.value = lineStyle
            }
            else -> {
                val card = editor.currentCard()
                // With no current card, neither state is touched.
                if (card != null) {
                    // The copied card goes into the shared CardStyleHolder, where other code can
                    // read it.
                    CardStyleHolder.current = CardStyle(Card.deepCopy(card, 3))
                    valueState.value = CardStyleHolder.current != null
                    // Falls back to an empty string when the stored card has no cardId.
                    messageState.value = CardStyleHolder.current?.card?.cardId ?: ""
                }
            }
        }
    }
}
