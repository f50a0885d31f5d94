/*
 * Wraps up to three untyped arguments and an action code into a no-argument function that can be
 * run later. Code 0 deletes a card while the map shows loading, then lays out its parent again.
 * Any other code passes a search entry's index and its result's card id to a callback.
 */
package app.mindmap.ui

import app.resources.Card
import app.search.CardEntry
import app.search.SearchCardResult
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog

class ActionThunk(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val action: Int
): () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                val mind = first as Mind
                val card = second as Card
                val parentCard = third as Card?
                try {
                    mind.setLoading(true)
                    mind.cards.deleteCard(card, andRestoreChildren = false, inCache = true)
                    // Loading is turned off in finally even when deletion throws. Errors are
                    // logged and not rethrown.
                    if (parentCard != null) Utils.runInMainRoutine { NodeLayoutAction(mind, parentCard)() }
                }
                catch (e: Exception) { XLog.errorCurrent(e) }
                finally { mind.setLoading(false) }
            }
            else -> {
                val callback = first as (Int, String) -> Unit
                val entry = second as CardEntry
                val result = third as SearchCardResult
                callback(entry.index, result.card.id)
            }
        }
    }
}
