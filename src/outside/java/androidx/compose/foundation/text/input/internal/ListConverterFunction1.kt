/*
 * Opcode 0 passes the argument as a List to a helper, 1 passes it unchanged, and others return
 * Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.text.a

class ListConverterFunction1(val opcode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> return LegacyTextInputMethodRequest.c(p1 as List<*>)
            1 -> return a(p1)
            else -> return Unit
		}
    }
}
