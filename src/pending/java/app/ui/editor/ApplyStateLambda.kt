/*
 * Acts as a plain no-argument function that puts new text on the card and then applies the six
 * transferable states to it at the index held in a shared ref.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.mindmap.ui.Mind
import app.resources.Card
import kotlin.jvm.internal.Ref

class ApplyStateLambda(
    val card: Card,
    val text: String,
    val indexRef: Ref.IntRef,
    mind: Mind,
    val state1: MutableState<MindTransferable?>,
    val state2: MutableState<MindTransferable?>,
    val state3: MutableState<MindTransferable?>,
    val state4: MutableState<MindTransferable?>,
    val state5: MutableState<MindTransferable?>,
    val state6: State<MindTransferable?>
) : Function0<Unit>{

    override operator fun invoke() {
        // The text is written first, so applyState runs against the updated card.
        card.setText(text)
        // indexRef.element is read at call time, so changes to the ref after construction take
        // effect; keepCount is always true.
        applyState(state1, state2, state3, state4, state5, state6, card, indexRef.element, keepCount = true)
    }

}
