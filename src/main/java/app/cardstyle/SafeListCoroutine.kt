/*
 * Suspend function object that copies the list in resultsRef, passed through safeList, into
 * resultsState. Compose readers of that state then recompose. The reference is read each time the
 * object is invoked, not when it is built, so it picks up any list stored there later.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.search.SearchCardResult
import com.dalneren.utils.misc.safeList
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class SafeListCoroutine(
    private val resultsRef: Ref.ObjectRef<List<SearchCardResult>>,
    private val resultsState: MutableState<List<SearchCardResult>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultsState.value = resultsRef.element.safeList()
    }
}
