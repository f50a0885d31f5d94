/*
 * Click callback that removes one entry from SearchHistory, saves it and pushes the refreshed
 * recent list into the UI state.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.resources.SearchHistory

internal class RemoveItemAction2(
    private val itemToRemove: String,
    private val scaffoldState: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        val historyItems = SearchHistory.historyItems
        // Load comes before the removal and save after it, so both calls bracket the edit.
        SearchHistory.load()
        SearchHistory.historyItems.items.remove(itemToRemove)
        SearchHistory.save()
        // Assigning the list to the state's value is what lets composables reading scaffoldState
        // recompose.
        scaffoldState.value = SearchHistory.getRecentItems()
    }
}
