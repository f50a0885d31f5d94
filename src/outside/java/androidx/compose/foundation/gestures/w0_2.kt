/*
 * Holds one captured value b, whose expected type depends on a: a State for 0, any value for 1, a
 * NavigationState otherwise; a mismatch throws on the first call, not at construction.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.settings.DisposableHandleAdapter
import app.settings.NavigationState

// Single-argument function over the captured value b, selected by a.
class w0_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (a) {
        0 -> b(this.b as State<*>, p as Offset)
        1 -> LazyGridIntervalContent.e(p as Int, this.b)
        else -> DisposableHandleAdapter(this.b as NavigationState, 0)
    }
}
