/*
 * Invoking this switches the bookshelf to its favorites filter, handing the shelf's filter,
 * refresh, selection and edit-mode states to BookCache.selectFilter.
 */
package app.screen

import androidx.compose.runtime.MutableState

/** The bookshelf's "Favorites" filter: lists the favorited maps. */
class BookshelfFavoriteClick(
    private val filter: MutableState<AllSelection>,
    private val refreshing: MutableState<Int>,
    private val selection: MutableState<Int>,
    private val editMode: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        BookCache.selectFilter(AllSelection.favorite, filter, refreshing, selection, editMode)
    }
}
