/*
 * Builds the lazy list body for a shelf of books. It reads the items state once and declares one
 * entry per book. Each entry gets its content type from BookItemContentType and is drawn by
 * BookRowContent with the host, the scope and the selection, edit and list states. Content type
 * and rows both receive the same snapshot, so their indexes agree.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope
import storage.BookItem

class LazyListContent(
    @JvmField val items: MutableState<List<BookItem>>,
    @JvmField val host: Mind,
    @JvmField val scope: CoroutineScope,
    @JvmField val selectedId: MutableState<Int?>,
    @JvmField val editState: MutableState<BookItem?>,
    @JvmField val listState: MutableState<BookItem?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        listScope: LazyListScope
    ) {
        // One read of the state is used for both the count and the row content, so the size and
        // the indexed rows cannot disagree within one pass.
        val snapshot = items.value
        // With a null key, entries are identified by position, so after a reorder any per-row
        // state stays with the index rather than with the book.
        listScope.items(
            count = snapshot.size,
            key = null,
            contentType = BookItemContentType(snapshot),
            itemContent = composableLambdaInstance(
                2039820996,
                true,
                BookRowContent(
                    snapshot,
                    host,
                    scope,
                    selectedId,
                    editState,
                    listState
                )
            ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
        )
    }
}
