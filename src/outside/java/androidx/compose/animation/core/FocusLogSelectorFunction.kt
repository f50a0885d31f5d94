/*
 * Dispatches one argument on a. Branch 0 converts a Float through a helper, branch 1 calls
 * c(30000) and b(10000) on an m0_2 and returns Unit, and every a above 2 logs a focus state.
 */
package androidx.compose.animation.core

import androidx.compose.ui.focus.FocusState

import com.dalneren.utils.XLog

import n7.m0_2

class n0(
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(focus: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.e(focus as Float)
            1 -> {
                val config = focus as m0_2
                config.c(30000L)
                config.b(10000L)
                Unit
            }
            2 -> {
                focus as Int
                Unit
            }
            else -> {
                val state = focus as FocusState
                // Logs the state's string form on each call.
                XLog.Companion.dbg("card editor focuse: " + state)
                Unit
            }
        }
    }
}
