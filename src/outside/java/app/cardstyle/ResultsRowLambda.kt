/*
 * Lazy list content that adds one item for each search result in countState. Every item is
 * rendered by the same ListItemLambdaAlt, which is built with the results, the view model, the
 * selection and menu states, the count state, the scope and the results reference.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.search.SearchCardResult
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class ResultsRowLambda(
    private val countState: MutableState<List<SearchCardResult>>,
    private val viewModel: Mind,
    private val selectedState: MutableState<SearchCardResult?>,
    private val menuState: MutableState<SearchCardResult?>,
    private val scope: CoroutineScope,
    private val resultsRef: Ref.ObjectRef<List<SearchCardResult>>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The list is read once, so the count, the content type and the item renderer all use the
        // same list for this pass.
        val results = countState.value
        listScope.items(
            count = results.size,
            key = null,
            contentType = ItemSpanDiscard(results),
            itemContent = ListItemLambdaAlt(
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
