/*
 * Captures one object and, depending on a fixed kind, either forwards it with the argument to
 * ContextualFlowColumnOverflow or AnimationSearch, or checks a delete record against a page
 * manifest.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.core.Transition
import androidx.compose.ui.tooling.animation.AnimationSearch

import telsalia.conflict.SyncConflict

class x(o: Any?, i: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> return ContextualFlowColumnOverflow.Companion.f(b as Function3<Any?, Any?, Any?, Any?>, o as FlowLayoutOverflowState)
            1 -> {
                val manifest = b as SyncConflict.PageManifest
                val record = o as SyncConflict.DeleteRecord
                // Returns true when the record's cardDir is still a key in the manifest's cards;
                // for example, a record for "c1" gives true if "c1" is listed.
                return manifest.cards.containsKey(record.cardDir)
            }
            else -> return AnimationSearch.d(b as AnimationSearch, o as Transition<*>)
        }
    }
}
