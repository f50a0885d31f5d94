/*
 * Holds one captured target and a selector, and acts as a one-argument function over it. Selectors
 * 0 to 4 cast the target and the argument, pass both to a helper and return that helper's result.
 * Selector 5 cancels the target as a Job and ignores the argument. Any other selector stores the
 * argument as an IntSize in a state holder. The target is only read, never replaced.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.test.IdlingResourceRegistry
import androidx.compose.ui.unit.IntSize

import java.lang.reflect.Constructor

import kotlin.jvm.functions.Function1

import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ExceptionsConstructorKt

/** Single-argument callback over one captured target; [kind] selects the behaviour. */
class CapturedTargetDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // There is no range check, so selectors such as 6 or -1 all take the IntSize state write
        // at the end.
        when (kind) {
            0 -> return SuspendAnimationKt.e(target as Function1<*, *>, value as Long)
            1 -> return TextFieldDecoratorModifierNode.u(target as TextFieldDecoratorModifierNode, value as Boolean)
            2 -> return SelectionManager.n(target as SelectionManager, value as FocusState)
            3 -> return IdlingResourceRegistry.a(target as IdlingResourceRegistry, value as String)
            4 -> return ExceptionsConstructorKt.c(target as Constructor<*>, value as Throwable)
            5 -> {
                (target as Job).cancel()
                return Unit
            }

            else -> {
                (target as MutableState<IntSize>).value = value as IntSize
                return Unit
            }

        }
    }

}
