/*
 * Returns a content type for the item at an index; every item yields null.
 */
package com.dalneren.utils.view

class ColorBoxContentType(
    private val items: List<Int>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return when(items[p1]) {
            else -> null
        }
    }
}
