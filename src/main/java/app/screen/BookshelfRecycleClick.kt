package app.screen

import androidx.compose.runtime.MutableState

/** The bookshelf's "Recycle bin" filter: lists the maps deleted to the recycle bin. */
class BookshelfRecycleClick(
    private val filter: MutableState<AllSelection>,
    private val refreshing: MutableState<Int>,
    private val selection: MutableState<Int>,
    private val editMode: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Like Favorites, this does not scroll, so the grid stays where it was when the bin is
        // listed.
        BookCache.selectFilter(AllSelection.recycle, filter, refreshing, selection, editMode)
    }
}
