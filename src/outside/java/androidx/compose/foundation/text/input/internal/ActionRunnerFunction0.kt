/*
 * Dispatches a zero-argument call by opcode, casting the single target to the type each branch
 * expects. Opcodes 0 to 4 forward to helper functions and return their results. Opcode 5 applies
 * the card held in a State to the mind map, and 6 sets a ColorController's triggered flag. Any
 * other opcode treats the target as text for a cancelable confirm dialog.
 */
package androidx.compose.foundation.text.input.internal

import actions.TextActionFunction
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextForegroundStyle
import app.resources.Card
import color.ColorController
import com.dalneren.utils.Thread
import com.dalneren.utils.dialog.showMessageDialog_vhfbxgg
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.runSettingAction
import mindmap.Mind
import resources.DialogStrings

class ActionRunnerFunction0(val target: Any, val opcode: Int) :
        Function0<Any?> {

    override fun invoke(): Any? {
        when (opcode) {
            0 -> return TextFieldDecoratorModifierNode.t(target as TextFieldDecoratorModifierNode)
            1 -> return AnchoredDraggableState.a(target as AnchoredDraggableState<*>)
            2 -> return TextForegroundStyle.a(target as TextForegroundStyle)
            3 -> return Thread.runTask(target as Thread)
            4 -> return runSettingAction(target as Function0<*>)
            5 -> {
                val state = target as State<*>
                // The State is read when the function is invoked, not when it is built, so it must
                // hold a Card at that moment or the cast fails.
                Mind.applyCard(state.value as Card, true)
                return Unit
            }
            6 -> {
                (target as ColorController).triggered = true
                return Unit
            }
            else -> {
                val text = target as String
                showMessageDialog_vhfbxgg(
                        message = stringBlock(DialogStrings.messageDialogText.value),
                        showCancel = true,
                        onConfirm = TextActionFunction(text, 1),
                        cancelable = true
                )
                return Unit
            }
		}
    }
}
