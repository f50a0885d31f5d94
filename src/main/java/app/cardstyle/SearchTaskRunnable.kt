package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.search.SearchCardResult
import app.search.searchInMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.BookItem
import menu.MindFileManager
import kotlin.jvm.internal.Ref

/**
 * The in-map search window's search of [page] for [query], run off the main thread: each hit is
 * published to [cardResults] as it is found and the progress to the counters; it stops once a newer
 * request marked this one ([requestTime]) cancelled, else the results go to the window and the map
 * (SearchRefreshCoroutine).
 */
internal class SearchTaskRunnable(
    private val mind: Mind,
    private val item: BookItem,
    private val page: MapPage,
    private val query: String,
    private val pageList: ArrayList<Int>,
    private val scope: CoroutineScope,
    private val requestTime: Long,
    private val requestTimes: MutableState<HashMap<Long, Boolean>>,
    private val cardCount: MutableState<Int>,
    private val pageCount: MutableState<Int>,
    private val zoom: MutableState<Float>,
    private val cardResults: MutableState<List<SearchCardResult>>,
    private val busy: MutableState<Boolean>,
    private val lastQuery: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val found = Ref.ObjectRef<List<SearchCardResult>>()
        found.element = emptyList()
        // The flag is read on every check. A newer request sets this request's flag to true to
        // stop it, and a missing entry means keep going.
        val stop = { requestTimes.value[requestTime] == true }
        MindFileManager.instance.searchInMap(mind, item, page, query, stop, false, SearchProgressCallback(cardCount, pageCount, zoom)) { hit ->
            found.element = found.element + hit
            scope.launch(block = SafeListCoroutine(found, cardResults))
        }
        // A stopped search publishes no final results, which leaves the window and the map to the
        // newer request.
        if (!stop()) scope.launch(block = SearchRefreshCoroutine(found, query, mind, busy, lastQuery, cardResults))
    }
}
