package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import fenbevo.FenbeVoImporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.MindFileManager

/**
 * The picked fenbevo file ([path]) imported as a new map off the UI thread (FilePickedCallback
 * starts it); the grid then scrolls to the top, where the new map stands.
 */
class ImportFenbevoTask(
    private val mind: Mind,
    private val gridState: LazyGridState,
    private val dialogVisible: MutableState<Boolean>,
    private val path: String,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // When importFenbeVo returns null the grid is not scrolled and stays where it was. Only a
        // non-null result scrolls to the top.
        if (FenbeVoImporter.importFenbeVo(MindFileManager.getInstance(), mind, path, null) != null) {
            // The scroll is launched in the caller's scope, so it is dropped if that scope is
            // cancelled.
            scope.launch(block = ScrollToTopAction2(gridState))
        }
    }
}
