package androidx.compose.foundation.pager

import androidx.compose.runtime.MutableState

/**
 * A click action selected by [kind] over two states. 2: the bookshelf search field's clear icon:
 * the query ([first]) is emptied and a new listing of the shelf asked for ([second], a count).
 */
class k_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Other kinds do nothing.
        when (kind) {
            // first and second must be MutableStates, with second holding an Int. The count rises
            // even when the query was already empty.
            2 -> {
                (first as MutableState<Any?>).value = ""
                (second as MutableState<Any?>).value = (second.value as Int) + 1
            }
        }
    }
}
