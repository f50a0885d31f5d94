/*
 * Closes the menu, then gives a BookItemBackgroundTask, built from the item and its name,
 * password, confirm and error states, to Utils.runInNewThread.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import menu.BookItem

class RunInBackgroundAction(
    val menuExpanded: MutableState<Boolean>,
    val item: BookItem,
    val nameState: MutableState<String>,
    val passwordState: MutableState<String>,
    val confirmState: MutableState<Boolean>,
    val errorState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // The menu collapses on the calling thread before the task is handed off.
        menuExpanded.value = false
        Utils.runInNewThread(block = BookItemBackgroundTask(item, nameState, passwordState, confirmState, errorState))
    }
}
