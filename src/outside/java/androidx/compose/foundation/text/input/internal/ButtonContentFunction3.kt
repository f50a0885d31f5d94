/*
 * Provides a three-argument function chosen by opcode: 0 forwards to a text field helper, and any
 * other opcode is a composable button label driven by a countdown held in a MutableState. The
 * label reads the state's number on each composition. Changing the state therefore switches the
 * text between a resend label with the remaining count and a get-code label.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText_rzQUf2E
import com.dalneren.utils.view.getDefaultUITheme
import resources.CommonStrings

class ButtonContentFunction3(val target: Any, val opcode: Int) :
        Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (opcode) {
            0 -> return TextFieldDecoratorModifierNode.h(target as TextFieldDecoratorModifierNode, p1 as Int, p2 as Int, p3 as Boolean)
            else -> {
                val state = target as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // The composer uses the changed flags to decide whether this body must run; when
                // it may skip, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1287839894, changed, -1,
                                "screen.user.PersonalPageEmail.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalPage.kt:779)")
                    }
                    val text: String
                    // While the countdown runs, the remaining seconds are shown after the label
                    if ((state.value as Number).toInt() > 0) {
                        // Each label has its own replace group key, so switching between them
                        // replaces the group instead of reusing it.
                        composer.startReplaceGroup(904670046)
                        // For example, a state value of 30 gives the resend string followed by
                        // "(30)".
                        text = string(CommonStrings.resendCode(), composer, 0) + "(" + (state.value as Number).toInt() + ")"
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(904796805)
                        text = string(CommonStrings.getCode(), composer, 0)
                        composer.endReplaceGroup()
                    }
                    PrimaryText_rzQUf2E(text, null,
                            getDefaultUITheme().getBaseButtonTextColor_0d7_KjU(), null, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, 0.0f, composer, 0, 0, 32762)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
		}
    }
}
