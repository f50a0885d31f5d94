package app.handler

import androidx.compose.runtime.MutableState

/**
 * The stop check a search polls between maps: true once the searching state was switched off.
 * Kind 1 is the bookshelf search, its one caller.
 */
class ErrorHandler(
    private val searching: MutableState<Boolean>,
    private val kind: Int
) : () -> Boolean {
    /**
     * True means stop, so the search goes on only while searching holds true.
     */
    override fun invoke(): Boolean = !searching.value
}
