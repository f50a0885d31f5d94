/*
 * Copies the card's shrink and shrink2 flags into the two states, so composables that read them
 * see the card's current values.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import app.resources.Card

class SyncFlagsLambda(
    val card: Card,
    val shrinkState: MutableState<Boolean>,
    val shrink2State: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        shrinkState.value = card.shrink
        shrink2State.value = card.shrink2
    }
    
}
