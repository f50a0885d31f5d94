/*
 * Stateless one-argument function whose only field picks the behaviour. Selectors 0 to 8 cast the
 * argument and return a helper's result. Selector 9 fills in network timeouts on the given
 * settings. Selector 10 ignores the argument. Any other value, including negatives, treats the
 * argument as an Android Context and forwards it, so the fallback is not a no-op.
 */
package androidx.compose.animation.core

import android.content.Context

import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.ViewInfo
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt

import kotlin.jvm.functions.Function1

import kotlinx.coroutines.test.TestDispatcher

import network.TimeoutSettings

/** Stateless single-argument callback; [kind] selects the behaviour. */
class SingleArgDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return VectorConvertersKt.p(value as Offset)
            1 -> return BasicTextKt.d(value as Long)
            2 -> return TextFieldKeyInput.d(value as TextFieldValue)
            3 -> return TextFieldKeyEventHandler.a(value as SelectionMovementDeletionContext)
            4 -> return ModalBottomSheetState.c(value as ModalBottomSheetValue)
            5 -> return AccessibilityUtilKt.a(value as SemanticsPropertyReceiver)
            // Case 6 passes the argument uncast, so any type reaches the helper.
            6 -> return SaversKt.w(value)
            7 -> return ViewInfoUtil_androidKt.a(value as ViewInfo)
            8 -> return TestDispatcher.O(value as Runnable)
            // The settings object is changed in place, and the branch returns Unit, not the
            // settings. It sets a request timeout of 30000 ms (30 s) and a connect timeout of
            // 10000 ms (10 s).
            9 -> {
                val builder = value as TimeoutSettings
                builder.setRequestTimeoutMillis(30000L)
                builder.setConnectTimeoutMillis(10000L)
                return Unit
            }

            // Only selector 10 is a true no-op. A selector of 11 or more goes to the Context
            // branch and throws ClassCastException if the argument is not a Context.
            10 -> return Unit
            else -> return ProcessTextApi23Impl.a(value as Context)
        }
    }

}
