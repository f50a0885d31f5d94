package app.cardstyle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.search.SearchCardResult
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class SearchResultsRowLambda(
    private val countState: MutableState<List<SearchCardResult>>,
    private val viewModel: Mind,
    private val selectedState: MutableState<SearchCardResult?>,
    private val menuState: MutableState<SearchCardResult?>,
    private val scope: CoroutineScope,
    private val resultsRef: Ref.ObjectRef<List<SearchCardResult>>,
) : (LazyListScope) -> Unit {
    /**
     * Reads the list state during composition, so a new list value recomposes these rows. Items
     * use no stable key, so positions act as identity and reordering remounts rows.
     */
    override fun invoke(listScope: LazyListScope) {
        val results = countState.value
        listScope.items(
            count = results.size,
            key = null,
            contentType = ItemTypeDiscard(results),
            itemContent = ColorItemContent(
                results,
                viewModel,
                selectedState,
                menuState,
                countState,
                scope,
                resultsRef,
            ),
        )
    }
}
