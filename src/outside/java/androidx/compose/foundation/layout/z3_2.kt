/*
 * Binds a captured object to a two-argument function. Kind 0 forwards an alignment, size and
 * layout direction to WrapContentElement, and other kinds pass a key and a list to the captured
 * builder.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

import z7.d0_2

class z3_2(o: Any?, i: Int) : Function2<Any?, Any?, Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (a) {
            0 -> return WrapContentElement.Companion.c(b as Alignment.Vertical, o as IntSize, o1 as LayoutDirection)
            else -> {
                val builder = b as d0_2
                val key = o as String
                // Only the list itself is cast, its elements are passed on unchecked, and Unit is
                // returned.
                val values = o1 as List<*>
                builder.i.d(key, values)
                return Unit
            }
        }
    }
}
