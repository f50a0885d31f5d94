package app.cardstyle

/**
 * Returns null for every valid index; an index out of range throws.
 */
class ItemTypeDiscard(private val itemList: List<*>) : (Int) -> Any? {
    // Reads the item at the index but yields no value
    override fun invoke(index: Int): Any? {
        itemList[index]
        return null
    }
}
