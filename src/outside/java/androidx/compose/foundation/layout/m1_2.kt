/*
 * Bundles a captured value and an integer selector into a one-argument function object; invoke
 * picks one of six behaviours by selector, and a value of the wrong type for that branch makes its
 * cast throw ClassCastException.
 */
package androidx.compose.foundation.layout

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.layout.MeasureScope
import app.baidu.TelsaLiaQueueItem
import kotlin.sequences.`SequencesKt___SequencesKt$minus$4`
import menu.BookItem

class m1_2(
    @JvmField val captured: Any?,
    @JvmField val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> FlowRowOverflow.Companion.a(captured as Function3<*, *, *, *>, p1 as FlowLayoutOverflowState)
            1 -> RangeSliderState.a(captured as RangeSliderState, p1 as Boolean)
            2 -> TooltipKt.b(captured as TooltipScope, p1 as MeasureScope)
            3 -> SnapshotStateObserver.c(captured as SnapshotStateObserver, p1)
            4 -> {
                val book = captured as BookItem
                val it = p1 as TelsaLiaQueueItem
                // This branch returns a Boolean: true only when the queue item's id equals the
                // captured book's syncId.
                it.id == book.syncId
            }
            else -> `SequencesKt___SequencesKt$minus$4`.a(captured as List<*>, p1)
        }
    }
}
