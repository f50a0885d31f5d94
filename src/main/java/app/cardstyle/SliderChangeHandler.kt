/*
 * Handles a slider or picker value in one of two modes, chosen by the constructor used: mode 0
 * rounds a float into the card's level margin, relayouts the view and restarts a worker; mode 1
 * applies a picked link line color, records undo and redo data and closes the picker. The private
 * constructor's target and extra fields hold different types per mode and are cast back in invoke,
 * so each public constructor must pass them in the order its branch expects.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardLink
import action.ChangeLinkLineColorAction
import action.LinkLineUpdateData
import com.dalneren.utils.concurrent.Worker
import kotlin.math.roundToInt

    class SliderChangeHandler private constructor(
        val mode: Int,
        val owner: Mind,
        val valueState: MutableState<*>,
        val target: Any?,
        val extra: Any?,
    ) : (Any?) -> Unit {
        constructor(card: Card, worker: Worker, marginState: MutableState<*>, owner: Mind) : this(
            0,
            owner,
            marginState,
            card,
            worker,
        )

        // variant is ignored; this constructor always selects the link color mode
        constructor(owner: Mind, variant: Int, linkState: MutableState<*>, colorState: MutableState<*>, pickerVisibleState: MutableState<*>) : this(
                1,
                owner,
                linkState,
                colorState,
                pickerVisibleState,
        )

        override fun invoke(p1: Any?) {
            when (mode) {

                0 -> {
                    val card = target as Card

                    val worker = extra as Worker

                    // Rounds to a whole number before both the state and levelMargin see it; for
                    // example, 12.6 becomes 13.0.
                    val rounded: Float = (p1 as Float).roundToInt().toFloat()
                    valueState as MutableState<Float>
                    valueState.value = rounded
                    card.levelMargin = valueState.value
                    // Relayout runs only when a current view exists.
                    owner.currentView()?.relayout()
                    // Stopping before starting restarts the worker on every slider change.
                    worker.stop()
                    worker.start()
                }

                else -> {
                    target as MutableState<Int>
                    extra as MutableState<Boolean>

                    val color: Int = p1 as Int
                    val colorValue: Int = color
                    val action: ChangeLinkLineColorAction = ChangeLinkLineColorAction()
                    val undoData: LinkLineUpdateData = LinkLineUpdateData()
                    val valueState = valueState as State<CardLink?>
                    undoData.link = valueState.value
                    // Captured before target is overwritten, so undo holds the previous color
                    // index.
                    undoData.color = target.value
                    action.undoColor = undoData
                    target.value = color
                    // The default link color changes even when no link is selected.
                    owner.config.defaultLink.color = colorValue
                    val link = valueState.value
                    if (link != null) {
                        link.color = colorValue
                    }
                    extra.value = false
                    val changedLink: CardLink? = valueState.value
                    // History and repaint happen only when a link exists; with no link, only the
                    // states and the default color change.
                    if (changedLink != null) {
                        val redoData: LinkLineUpdateData = LinkLineUpdateData()
                        redoData.link = valueState.value
                        redoData.color = colorValue
                        action.redoColor = redoData
                        owner.history.push(action)
                        owner.invalidate(
                            true,
                            changedLink.getBounds(),
                        )
                    }
                }
            }
        }
    }
