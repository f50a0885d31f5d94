/*
 * Copies the ids of the current cards into the shared boundNames state and increments counter by
 * one. The counter changes on every call, even when the id list stays the same.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState

import app.resources.Card

import com.dalneren.utils.XLog

class BoundNamesUpdater(
    private val cards: ArrayList<Card>,
    private val boundNames: MutableState<List<String>>,
    private val counter: MutableState<Int>,
) {
    suspend operator fun invoke() {
        val names = cards.map { it.cardId }
        boundNames.value = names
        counter.value = counter.value + 1
        XLog.d("bound: ${boundNames.value.size}")
    }
}
