package app.screen

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import kotlinx.coroutines.sync.MutexImpl
import menu.BookItem
import resources.ButtonStrings
import resources.SelectionStrings
import kotlin.coroutines.CoroutineContext

/**
 * Shared callback class.
 * Kind 0 draws the label of the bookshelf selection text button: one text when every
 * item is selected, another otherwise. Any other kind forwards to the mutex unlock handler.
 */
class ActionButtonLambda(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // Both casts fail with ClassCastException if the constructor was given other types
                // for kind 0.
                val filteredItems = target as SnapshotStateList<BookItem>
                val allItems = payload as State<List<BookItem>>
                // Kind 0 compares only sizes, so the "all selected" text shows whenever the two
                // lists have equal length, including when both are empty.
                val label = if (filteredItems.size == allItems.value.size) {
                    SelectionStrings.allSelectedText.value
                } else {
                    ButtonStrings.notAllSelectedText.value
                }
                PrimaryText(string(label))
                // Returns Unit so both branches yield a value for the Any? result.
                Unit
            }

            else -> MutexImpl.b(target as MutexImpl, payload, p1 as Throwable, p2, p3 as CoroutineContext)
        }
    }
}
