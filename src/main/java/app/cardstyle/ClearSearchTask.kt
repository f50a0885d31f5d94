package app.cardstyle

import androidx.compose.runtime.MutableState
import app.search.SearchCardResult
import kotlinx.coroutines.CoroutineScope

/**
 * The in-map search window's clearing of an empty query: no result and no searched page stay,
 * [query] is the last one asked, and the window is no longer busy.
 */
internal class ClearSearchTask(
    private val query: String,
    private val pageList: ArrayList<Int>,
    private val lastQuery: MutableState<String>,
    private val cardResults: MutableState<List<SearchCardResult>>,
    private val busy: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Nothing here suspends, and the scope goes unused. The empty query is still stored as the
     * last one asked.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pageList.clear()
        lastQuery.value = query
        cardResults.value = emptyList()
        // busy is cleared last, after the results are emptied.
        busy.value = false
    }
}
