/*
 * Holds two curve-style actions in one class, chosen by constructor. Kind 0 switches the current
 * link line style to CurveStyle.curve immediately and stores that curve as the default. Kind 1
 * passes the line, curve and batch states to ApplyStyleToAllTask on a new thread. The three
 * untyped fields hold different states depending on the kind, and invoke casts them back.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.CardLinkLineStyle
import app.resources.CurveStyle
import app.style.ApplyStyleToAllTask
import com.dalneren.utils.Utils

internal class ApplyCurveAction : () -> Unit {
    /**
     * Set to 0 or 1 by the chosen constructor. Invoke relies on it to know what type p0 holds.
     */
    private val kind: Int
    private val p0: Any
    private val p1: Any
    private val p2: Any

    constructor(mind: Mind, lineStyle: MutableState<CardLinkLineStyle?>, curve: MutableState<CurveStyle>) {
        this.kind = 0
        this.p0 = mind
        this.p1 = lineStyle
        this.p2 = curve
    }

    constructor(lineStyle: MutableState<CardLinkLineStyle?>, curve: MutableState<CurveStyle>, batch: MutableState<Boolean>) {
        this.kind = 1
        this.p1 = lineStyle
        this.p2 = curve
        // In this constructor p0 holds the batch flag rather than the mind.
        this.p0 = batch
    }

    override fun invoke() {
        if (kind == 0) {
            val mind = p0 as Mind
            val curveState = p1 as MutableState<CardLinkLineStyle?>
            val selectedCurve = p2 as MutableState<CurveStyle>
            val newCurve = CurveStyle.curve
            // With no selected line style this call is skipped, but the default and the selected
            // curve are still updated.
            curveState.value?.changeType(newCurve, mind)
            mind.actionHolder.styleDefaults.curve = newCurve
            selectedCurve.value = newCurve
        } else {
            // Apply the style in the background
            val curveState = p1 as MutableState<CardLinkLineStyle?>
            val selectedCurve = p2 as MutableState<CurveStyle>
            val batchMode = p0 as MutableState<Boolean>
            Utils.runInNewThread(0, ApplyStyleToAllTask(curveState, selectedCurve, batchMode))
        }
    }
}
