/*
 * Returns a content type for each picker item; every item gives null.
 */
package com.dalneren.utils.view

class ColorPickerContentType(
    private val items: List<Int>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return when(items[p1]) {
            else -> null
        }
    }
}
