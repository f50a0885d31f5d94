/*
 * Publishes the cursor's position flags: hasMore while the index is below the item count,
 * hasPrevious while it is above zero.
 */
package app.screen

import androidx.compose.runtime.MutableState

import app.mindmap.ui.Mind

import kotlinx.coroutines.CoroutineScope

class ScrollStateEffect(
    private val mind: Mind,
    private val hasMore: MutableState<Boolean>,
    private val hasPrevious: MutableState<Boolean>
) {

    suspend fun run(scope:CoroutineScope ) {
        // For example, index 0 of 5 items gives true here and false below.
        hasMore.value = mind.cursor.index < mind.cursor.items.size
        hasPrevious.value = mind.cursor.index > 0
    }

}
