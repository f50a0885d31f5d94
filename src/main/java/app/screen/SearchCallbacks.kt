package app.screen

import androidx.compose.runtime.MutableState
import app.search.CardSection
import app.search.SearchCardResult
import com.dalneren.utils.Utils
import menu.BookItem

/**
 * The bookshelf search's hit callback (kind 0): each map a hit is found in joins the maps listed
 * ([books], the shelf's listing) as it is found; the message is cleared.
 */
class SearchStateCallback(
    private val kind: Int,
    private val messageState: MutableState<String?>,
    private val books: MutableState<Any?>,
) : ResultCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(book: BookItem, hit: SearchCardResult?) {
        // The states are written on the main routine, since the hits can arrive from the search's
        // own thread.
        Utils.runInMainRoutine {
            // books must hold a List<BookItem>. Books are matched by id, so a book with many hits
            // is listed once, in the order first found.
            val listed = books.value as List<BookItem>
            if (listed.none { it.id == book.id }) books.value = listed + book
            messageState.value = null
        }
    }
}

/**
 * The bookshelf search's progress: [next] of [total] maps searched ([found], [totalState] and
 * their ratio [ratio], the field's progress bar), with no "no result" shown meanwhile.
 */
class SearchMatchCallback(
    private val noResult: MutableState<Any?>,
    private val found: MutableState<Any?>,
    private val totalState: MutableState<Any?>,
    private val ratio: MutableState<Any?>,
) : (Int, Int) -> Unit {
    override fun invoke(next: Int, total: Int) {
        Utils.runInMainRoutine {
            noResult.value = false
            // next counts from 0. With next 4 of total 10, the field shows 5 and the ratio is 0.5.
            found.value = next + 1
            totalState.value = total
            // The ratio is computed as a float, so 1 of 3 gives about 0.33 rather than 0. A total
            // of 0 makes it infinite.
            ratio.value = (next + 1f) / total
        }
    }
}

/** Shows a bookshelf search's [result]: the maps it found are listed ([books]), and "no result" is off. */
class ShowSearchResultsAction(
    private val result: CardSection,
    private val noResult: MutableState<Any?>,
    private val messageState: MutableState<String?>,
    private val books: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // The listing is replaced by one book per entry, in entry order.
        books.value = result.entries.map { it.book }
        noResult.value = false
    }
}

/** Shows that a bookshelf search found nothing (kind 0): "no result" is on. */
class NoSearchResultAction(
    private val noResult: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only the flag changes; the listed books stay as they were.
        noResult.value = true
    }
}
