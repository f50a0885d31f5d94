/*
 * One Function0 serves two jobs, so its three Any arguments are cast to different types per kind.
 * For pasting they are a ClipboardManager, a callback and a Mind; otherwise they are mutable
 * states read into the log string.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import app.account.UserScreenHelper
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.system.ClipBoard

// Kind 0 pastes clipboard text into the mind map, every other kind builds the verification log message.
class PasteOrVerifyAction(private val clipboardManager: Any, private val onPaste: Any, private val viewModel: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        if (kind == 0) {
            var text = (clipboardManager as ClipboardManager).getText()?.text
            // When Compose's clipboard has no text it falls back to ClipBoard, and returns Unit
            // doing nothing if that is null too.
            if (text == null) {
                text = ClipBoard.get()?.getText()
                if (text == null) return Unit
            }
            // Empty text neither starts the background insert nor calls onPaste.
            if (text.length > 0) {
                Utils.runInNewThread(block = androidx.compose.material.g4_2(1, viewModel as Mind, text))
                (onPaste as Function0<Unit>).invoke()
            }
            return Unit
        }
        val isEmail = UserScreenHelper.isEmail(clipboardManager as MutableState<Boolean>)
        return "sendVerificationCode, isEmail=$isEmail #${(onPaste as MutableState<String>).value}#, #${(viewModel as MutableState<String>).value}#"
    }
}
