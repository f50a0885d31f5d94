/*
 * Turns an index-based callback into a lookup of items[index] that passes both index and item to
 * transform.
 */
package app.cardstyle

class IndexedItemMapper<I, V>(
    private val transform: (Int, I) -> V,
    private val items: List<I>
) {
    operator fun invoke(index: Int): V {
        return transform.invoke(
            index, items[index]
        )
    }
}
