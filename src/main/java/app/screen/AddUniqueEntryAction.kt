/*
 * Toggles a book item in a snapshot list by id: adds it when no entry shares its id, otherwise
 * removes every entry with that id.
 */
package app.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import menu.BookItem

class AddUniqueEntryAction(private val entries: SnapshotStateList<BookItem>, private val entry: BookItem) : () -> Unit {
    override fun invoke() {
        val entries_ = entries
        val entry_ = entry
        if (entries_.isEmpty()) {
            entries_.add(entry_)
        } else {
            // This removes all matches, not just one, so any duplicates with the same id are
            // cleared together.
            if (entries_.any { it.id == entry_.id }) {
                entries_.removeAll { it.id == entry_.id }
            } else {
                entries_.add(entry_)
            }
        }
    }
}
