package app.screen

import androidx.compose.foundation.layout.x3_2

/** Lambda for rendering a list item by index, delegating to the given renderer */
private class IndexedItemRenderer(
    private val renderer: x3_2,
    private val items: List<Any?>
): (Int) -> Any? {
    /**
     * The index must be within items. The renderer gets both the index and the item at that index.
     */
    override fun invoke(index: Int): Any? = renderer.invoke(index, items[index])
}
