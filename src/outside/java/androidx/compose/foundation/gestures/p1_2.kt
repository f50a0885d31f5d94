/*
 * Runs one of four no-argument bodies by caseIndex, each reading only the captured value. The last
 * one checks whether the password in a MutableState<String> passes the length rule, reading the
 * state's value at call time so each call sees the latest text.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.MutableState

/**
 * Capturing no-argument lambda bodies selected by [caseIndex]; [captured] holds the captured value.
 */
class p1_2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> ScrollableNode.b(captured as ScrollableNode)
            1 -> LazyLayoutPagerKt.a(captured as PagerState)
            2 -> TextFieldDecoratorModifierNode.i(captured as TextFieldDecoratorModifierNode)
            else -> com.dalneren.utils.Utils.isPasswordLengthValid((captured as MutableState<String>).value)
        }
    }
}
