/*
 * Captures two values plus a selector and acts as a one-argument function over them. Selectors 0
 * to 3 cast both captured values and the argument and forward them to a helper. Selector 4 records
 * a stylus choice in a user configuration and mirrors it into UI state. Any other selector writes
 * a text field value built from the captured string.
 */
package androidx.compose.animation.core

import app.Mind

import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Single-argument callback over two captured values; [kind] selects the behaviour. */
class PairCapturingDispatcher: Function1<Any?, Any?> {

    @JvmField val kind: Int
    @JvmField val captured: Any?
    @JvmField val ctx: Any?

    constructor(kind: Int, captured: Any?, ctx: Any?) {
        this.kind = kind
        this.captured = captured
        this.ctx = ctx
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return SuspendAnimationKt.c(captured as Function2<*, *, *>, ctx as TwoWayConverter<*, *>, p1 as AnimationScope<*, *>)
            1 -> return BasicTextFieldKt.v(captured as TextFieldValue, ctx as Function1<TextFieldValue, Unit>, p1 as TextFieldValue)
            2 -> return SelectionManager.b(captured as SelectionManager, ctx as Function1<*, *>, p1 as Selection)
            3 -> return ModalBottomSheetKt.k(captured as SheetState, ctx as Function0<*>, p1 as Throwable)
            4 -> {
                val m = captured as Mind
                val link = ctx as MutableState<Boolean>
                val v = p1 as Boolean
                // Both stylus fields are set before apply runs, so apply sees the new choice
                // already marked as manual.
                val userConfig = m.userConfig
                userConfig.useStylus = v
                userConfig.setStylusByManual = true
                userConfig.apply()
                // The UI state is updated only after the configuration has been applied, so it
                // follows the stored choice.
                link.value = v
                return Unit
            }

            else -> {
                val txt = captured as String
                val cap = ctx as MutableState<TextFieldValue>
                val old = p1 as TextFieldValue
                // Only the text is replaced; selection and composition come from the incoming
                // value. TextFieldValue clamps the selection to the new text, so a cursor at 5 in
                // "hello" becomes 2 when the captured text is "hi".
                val tfv = old.copy(text = txt)
                cap.value = tfv
                return Unit
            }

        }
    }

}
