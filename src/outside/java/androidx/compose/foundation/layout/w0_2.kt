/*
 * Binds a captured object to a one-argument function whose fixed kind selects the operation. Kinds
 * 0 to 4 forward the object and the argument to other members. Kind 5 turns text-field input into
 * a width stored in shared MutableState. Any other kind reacts to a job ending, where null means
 * normal completion and a Throwable means failure, and settles the captured CompletableJob the
 * same way.
 */
package androidx.compose.foundation.layout

import app.mindmap.ui.MindPreferences

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.test.junit4.StateRestorationTester

import com.dalneren.utils.view.TextState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel

class w0_2(o: Any?, i: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> return FlowLayoutKt.f(b as Ref.ObjectRef<Any?>, o as Placeable)
            1 -> return CoreTextFieldSemanticsModifierNode.e(b as CoreTextFieldSemanticsModifierNode, o as FillableData)
            2 -> return SelectionManager.e(b as SelectionManager, o as Long)
            3 -> return SliderKt.w(b as SliderState, o as Float)
            4 -> return StateRestorationTester.b(b as StateRestorationTester, o as DisposableEffectScope)
            5 -> {
                val width = b as MutableState<Float>
                val state = o as TextState
                // Non-numeric text gives null and changes nothing, and so does any value of 0.1 or
                // less, such as "0.05" or "0.1". A larger value is capped at the preference's x,
                // so "3" stores 3.0 when x is 5 and 2.0 when x is 2.
                val number = state.text.toString().toFloatOrNull()
                if (number != null) {
                    val floatValue = number
                    if (floatValue > 0.1f) {
                        width.value = floatValue.coerceIn(0.1f, MindPreferences.Holder.getInstance().x)
                    }
                }
                return Unit
            }
            else -> {
                val job = b as CompletableJob
                val e = o as Throwable?
                val logger: ub.b_2 = n7.g0.a
                // A failure cancels the captured job with the same cause attached; without an
                // error, the job completes normally instead of being cancelled.
                if (e != null) {
                    logger.m("Cancelling request because engine Job failed with error: " + e)
                    job.cancel("Engine failed", e)
                } else {
                    logger.m("Cancelling request because engine Job completed")
                    job.complete()
                }
                return Unit
            }
        }
    }
}
