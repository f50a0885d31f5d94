package app.cardstyle

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Flattens the search results into one list: each book's header (result null) followed by its
 * results, in the section's order.
 */
class BuildItemsCoroutine(
    private val repository: app.search.CardSection,
    private val state: MutableState<List<Level1Item>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flatList = ArrayList<Level1Item>()
        val folders = repository.entries
        
        for (folder in folders) {
            // Add Folder Header
            flatList.add(Level1Item(folder, null))

            // Add Projects inside Folder
            for (project in folder.results) {
                // Each project row keeps its folder so rows can be grouped without a lookup.
                flatList.add(Level1Item(folder, project))
            }
        }
        
        // Update State
        state.value = flatList
    }
}
