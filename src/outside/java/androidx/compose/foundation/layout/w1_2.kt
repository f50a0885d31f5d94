/*
 * Binds a captured value to a one-argument function. Kind 0 forwards to OffsetKt, kind 1 writes a
 * string into shared state, and other kinds add an authorization entry to a builder.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.InspectorInfo

import e8.n_2
import z7.m_2

class w1_2(o: Any?, i: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> return OffsetKt.b(b as Function1<Any?, Any?>, o as InspectorInfo)
            1 -> {
                val text = b as MutableState<String>
                val s = o as String
                // Code that reads this state sees the new text on its next read.
                text.value = s
                return Unit
            }
            else -> {
                val token = b as String
                val builder: n_2 = o as m_2
                // The value is "UpToken " followed by the token, with one space between them.
                builder.e("Authorization", "UpToken " + token)
                return Unit
            }
        }
    }
}
