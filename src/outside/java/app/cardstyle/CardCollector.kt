/*
 * Gathers search results into a shared list one at a time.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.search.SearchCardResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects each search result and publishes the list from a coroutine.
private class CardCollector(
    private val cardsState: MutableState<List<SearchCardResult>?>,
    private val list: Ref.ObjectRef<MutableList<SearchCardResult>>,
    private val scope: CoroutineScope
) : (SearchCardResult) -> Unit {
    override fun invoke(r: SearchCardResult) {
        // Appended synchronously, so the list holds every result even if earlier launched
        // coroutines have not run yet.
        list.element.add(r)
        // Starts one coroutine per result; each sees the list as it is when that coroutine runs.
        scope.launch { SafeListCoroutine(list, cardsState) }
    }
}
