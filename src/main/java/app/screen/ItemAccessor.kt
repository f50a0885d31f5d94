package app.screen

/** Lambda that reads a list item by index and returns null */
private class ItemAccessor(private val items: List<Any?>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is still bounds-checked, so an out-of-range index throws. Otherwise the result
        // is always null.
        items[index]
        return null
    }
}
