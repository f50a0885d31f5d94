/*
 * Maps one argument through one of six branches fixed by a; branches 4 and 5 only check the
 * argument's type.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.P
import holders.ValueHolder
import mail.EmailBuilderScope

// Single-argument function whose behaviour is selected by a.
class x0_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (a) {
        0 -> a(p as Offset)
        1 -> BackdropScaffoldState.a(p as BackdropValue)
        2 -> RetainedValuesStoreRegistry.a(p)
        3 -> P(p)
        // Returns the argument itself once the cast succeeds.
        4 -> p as ValueHolder<*>
        else -> {
            // The cast is the whole effect; the result is always Unit.
            p as EmailBuilderScope
            Unit
        }
    }
}
