/*
 * Lazy list content that adds one item for each Int in countState. It builds a fresh
 * ColorItemContent for each item and calls it with the item scope and index. Every item gets the
 * same view model, the selection and menu states, the scope and the list-state reference.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class SearchResultsRowLambda(
    private val countState: MutableState<List<Int>>,
    private val viewModel: Mind,
    private val selectedState: MutableState<Int>,
    private val menuState: MutableState<Int>,
    private val scope: CoroutineScope,
    private val resultsRef: Ref.ObjectRef<LazyListState>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // countState is read only once here, so the item count and every item builder share the
        // same list during this pass.
        val results = countState.value
        // With key set to null, Compose keys the items by position, so reordering the list is not
        // tracked as moving items.
        listScope.items(
            count = results.size,
            key = null,
            contentType = ItemTypeDiscard(results),
            itemContent = { index ->
                ColorItemContent(
                    results,
                    viewModel,
                    selectedState,
                    menuState,
                    countState,
                    scope,
                    resultsRef,
                )(this, index)
            },
        )
    }
}
