/*
 * Turns an (index, item) key lambda into the index-only key function that lazy lists expect.
 */
package com.dalneren.utils.view

class ColorBoxItemKey (
    private val key: ((index: Int, item: Any?) -> Any),
    private val items: List<Int>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key.invoke(p1, items[p1])
    }
}
