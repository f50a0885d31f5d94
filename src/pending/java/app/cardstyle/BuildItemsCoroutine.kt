package app.cardstyle

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Flattens folders into one list: each folder header (project null) followed by its projects, in
 * repository order.
 */
class BuildItemsCoroutine(
    private val repository: app.search.FolderRepository,
    private val state: MutableState<List<FolderListItem>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flatList = ArrayList<FolderListItem>()
        val folders = repository.folders
        
        for (folder in folders) {
            // Add Folder Header
            flatList.add(FolderListItem(folder, null))

            // Add Projects inside Folder
            for (project in folder.projects) {
                // Each project row keeps its folder so rows can be grouped without a lookup.
                flatList.add(FolderListItem(folder, project))
            }
        }
        
        // Update State
        state.value = flatList
    }
}
