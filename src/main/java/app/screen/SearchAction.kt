/*
 * Runs a search for one query. First it records the query in SearchHistory and publishes the
 * recent entries to resultState. Then, unless the shared Mutex is already held, it runs
 * SearchEngine.search over the library instance under that lock. Progress, matches and errors
 * reach the given states through the callback and handler objects. The result is then passed on
 * the main routine to either the results action or the no-results action.
 */
package app.screen

import androidx.compose.runtime.MutableState
import menu.MindFileManager as BookLibrary
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Mutex
import app.handler.ErrorHandler
import app.resources.SearchHistory
import app.mindmap.ui.Mind
import app.search.SearchEngine

class SearchAction(
    private val searcher: Mind,
    private val resultState: MutableState<List<String>>,
    private val loadingState: MutableState<Mutex>,
    private val queryState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val invalidMapsState: MutableState<Any?>,
    private val emptyMapsState: MutableState<Any?>,
    private val topicMatchesState: MutableState<Any?>,
    private val errorsState: MutableState<Any?>,
    private val matchedBooksState: MutableState<Any?>,
    private val isSearchingState: MutableState<Boolean>,
    private val query: String
    ): () -> Unit {
    override operator fun invoke() {
        // 検索履歴を更新
        SearchHistory.add(query)
        val recentItems = SearchHistory.getRecentItems()
        resultState.value = recentItems

        // 既にロックされているなら検索中なので何もせずに終了
        if (loadingState.value.isLocked) return

        val lock = loadingState.value
        lock.lock()
        // The try/finally releases the lock even when the search throws, so later calls are not
        // blocked forever.
        try {
            queryState.value = query
            messageState.value = null

            val result = SearchEngine.search(
                BookLibrary.instance,
                searcher,
                query,
                SearchStateCallback(0, messageState, invalidMapsState),
                SearchMatchCallback(emptyMapsState, topicMatchesState, errorsState, matchedBooksState),
                ErrorHandler(isSearchingState, 1)
            )
            // This is set only after search returns normally.
            isSearchingState.value = false
            XLog.dbg("search end")

            // 結果の反映はメインスレッドで行う
            if (result.items.isNotEmpty()) {
                Utils.runInMainRoutine {
                    ShowSearchResultsAction(result, emptyMapsState, messageState, invalidMapsState)()
                }
            } else {
                Utils.runInMainRoutine { NoSearchResultAction(emptyMapsState, 0)() }
            }
        } finally {
            // finally ブロックで unlock
            lock.unlock()
        }
    }
}
