package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import menu.BookItem
import resources.ButtonStrings
import resources.SelectionStrings

/**
 * Shared callback class.
 * Kind 0 draws the label of the bookshelf selection text button: one text when every
 * item is selected, another otherwise. (Its other kind, a minified mutex unlock handler, is
 * selected by no caller here.) Invoked in the text button's content, with its row as [p1].
 */
class ActionButtonLambda(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : @Composable (RowScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: RowScope) {
        when (kind) {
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
            }
        }
    }
}
