/*
 * Handles the file-picker result by taking only the first path, dropping any that does not end in
 * "fenbevo", and starting an ImportFenbevoTask for it on a new thread.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

import com.dalneren.utils.Utils

import kotlinx.coroutines.CoroutineScope

import app.mindmap.ui.Mind

class FilePickedCallback(
    val mind: Mind,
    val scope: CoroutineScope,
    val dialogVisible: MutableState<Boolean>,
    val gridState: LazyGridState,
) : Function1<List<String?>, Unit> {
    override fun invoke(files: List<String?>) {
        // An empty list or a null first entry ends the call with no feedback.
        val uri = files.firstOrNull() ?: return
        // 仅支持 fenbevo 文件
        if (!uri.endsWith("fenbevo")) return
        Utils.runInNewThread(block = ImportFenbevoTask(mind, gridState, dialogVisible, uri, scope))
    }
}
