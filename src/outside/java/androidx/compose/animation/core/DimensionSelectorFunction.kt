/*
 * Maps one argument to a result through the branch chosen by a. Branches 0 to 6 each forward the
 * argument, cast where needed, to one helper and return its result. Branch 7 configures an m0_2
 * instance and returns Unit, and any other value falls through to the last branch. An argument
 * whose type does not match the chosen branch throws ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material.TextKt
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp

import com.dalneren.utils.dialog.ToastUIStateKt

import kotlinx.coroutines.test.TestCoroutineDispatcher

import n7.m0_2

import p9.a_2

class q0_2(
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(direction: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.b(direction as Dp)
            1 -> TextFieldKeyInput.f(direction as TextFieldPreparedSelection)
            2 -> TextKt.h(direction as TextLayoutResult)
            3 -> androidx.compose.material3.TextKt.e(direction as TextLayoutResult)
            // Unlike its neighbours, this branch passes the argument without a cast, so a value of
            // any type reaches SaversKt.B.
            4 -> SaversKt.B(direction)
            5 -> ToastUIStateKt.onVisibleChange(direction as Boolean)
            6 -> TestCoroutineDispatcher.P(direction as Runnable)
            7 -> {
                val config = direction as m0_2
                // Calls c with 30000 while b still gets 10000, unlike the 60000 used in r0_2.
                config.c(30000L)
                config.b(10000L)
                Unit
            }
            else -> {
                direction as a_2
                Unit
            }
        }
    }
}
