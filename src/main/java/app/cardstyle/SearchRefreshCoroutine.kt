/*
 * Suspend function object that ends a search run and publishes its outcome. It clears the
 * searching flag, stores the query, and hands the results held in resultsRef to both the UI state
 * and the view model. Last, it asks the view model for a search refresh.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.search.SearchCardResult
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class SearchRefreshCoroutine(
    private val resultsRef: Ref.ObjectRef<List<SearchCardResult>>,
    private val query: String,
    private val viewModel: Mind,
    private val searchingState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
    private val resultsState: MutableState<List<SearchCardResult>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        XLog.d("refresh search: ${resultsRef.element.size}")
        searchingState.value = false
        queryState.value = query
        // When the results are empty, applyQuery is skipped. The empty list is still written to
        // resultsState and passed to applyResults.
        if (resultsRef.element.isNotEmpty()) {
            viewModel.applyQuery(query)
        }
        // The UI state gets the list as it stands, while the view model gets a copy passed through
        // safeList.
        resultsState.value = resultsRef.element
        viewModel.applyResults(resultsRef.element.safeList())
        viewModel.refreshSearch(true)
    }
}
