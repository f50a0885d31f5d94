/*
 * Matches any book whose id equals the target's id, whatever its other fields.
 */
package app.screen

import menu.BookItem

class SameBookPredicate(private val target: BookItem) : (BookItem) -> Boolean {
    override fun invoke(it: BookItem): Boolean = it.id == target.id
}
