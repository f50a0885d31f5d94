package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import app.mindmap.ui.Mind
import app.resources.SearchHistory
import com.dalneren.utils.concurrent.Mutex
import kotlinx.coroutines.CoroutineScope
import menu.BookItem

/**
 * The bookshelf's search field (SearchFieldContent2) with the states it shares: the query, the
 * recent queries, the search's lock, the query searched and its message, the maps it finds (listed
 * in the shelf's [items]), "no result", whether it runs and its progress (maps searched, of all,
 * their ratio), the keyboard; clearing the field asks for the shelf's listing again ([refreshing]).
 */
@Suppress("UNCHECKED_CAST")
class BookshelfSearchField(
    mind: Mind,
    scope: CoroutineScope,
    items: MutableState<List<BookItem>>,
    refreshing: MutableState<Int>,
) {
    /**
     * The recent queries are read once, when this object is built. The casts are unchecked:
     * whatever the field writes into items and refreshing must be a List<BookItem> and an Int for
     * the shelf's readers.
     */
    private val field = SearchFieldContent2(
        mind, FocusRequester(), scope, mutableStateOf(""), mutableStateOf(SearchHistory.getRecentItems()),
        mutableStateOf(Mutex()), mutableStateOf(null), mutableStateOf(null), items as MutableState<Any?>,
        mutableStateOf(false), mutableStateOf(false), mutableStateOf(0), mutableStateOf(0), mutableStateOf(0f),
        mutableStateOf(false), refreshing as MutableState<Any?>
    )

    /**
     * The field's content runs as an extension of the given AnimatedVisibilityScope.
     */
    @Composable
    fun Field(visibility: AnimatedVisibilityScope) = with(field) { visibility.invoke() }
}
