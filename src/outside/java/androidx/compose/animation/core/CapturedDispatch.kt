/*
 * Wraps one captured value as a one-argument function whose behaviour is fixed at construction by
 * an integer selector. Each call casts the captured value and the argument to the types that
 * selector expects, then either forwards both to a helper or acts on them directly. A selector
 * paired with the wrong types fails with a ClassCastException on the call, not at construction.
 */
package androidx.compose.animation.core

import androidx.compose.material.TextFieldImplKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import buffer.InputBuffer

import kotlin.jvm.functions.Function1

/** Single-argument callback over one captured value; [kind] selects the behaviour. */
class CapturedDispatch(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return SeekableTransitionState.b(captured as SeekableTransitionState<*>, p1 as Long)
            1 -> return TextFieldImplKt.e(captured as String, p1 as SemanticsPropertyReceiver)
            2 -> {
                (captured as MutableState<String>).value = p1 as String
                return Unit
            }

            else -> {
                // Every selector other than 0 to 2 reaches this branch. The result is true even
                // when the buffer starts exhausted and the sink is never called.
                val byteSink = captured as Function1<Byte, Any?>
                val source = p1 as InputBuffer
                // Hands every remaining byte to the sink until the buffer is exhausted.
                while (!source.isExhausted()) {
                    byteSink.invoke(source.readByte())
                }
                return true
            }

        }
    }

}
