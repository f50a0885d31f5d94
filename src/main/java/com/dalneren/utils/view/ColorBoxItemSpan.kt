/*
 * Turns an (index, item) span lambda into a span function that takes only an index.
 */
package com.dalneren.utils.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ColorBoxItemSpan(
    private val span: (LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan),
    private val items: List<Int>,
): ((LazyGridItemSpanScope, Int) -> GridItemSpan) {
    /**
     * The lambda runs as an extension on the grid's span scope. It receives the position p2 and
     * items[p2].
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        return span.invoke(p1, p2, items[p2])
    }
}
