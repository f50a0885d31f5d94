/*
 * A no-argument action chosen by mode: 0 loads message through the MindFileManager singleton, and
 * any other mode shows a pop-up message dialog whose title comes from the confirm-title resource.
 */
package app.screen

import androidx.compose.foundation.text.selection.x1_2
import androidx.compose.foundation.text.contextmenu.provider.h_2

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showPopMessageDialog
import com.dalneren.utils.stringBlock

import app.MindFileManager
import app.zalbenix.ScopeRegistryA
import app.mindmap.ui.ResourceProvider

class ActionRunner(
    val message: String,
    val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The finally runs ResourceProvider(5) on the UI thread after every load attempt,
                // whether loading succeeds, throws an Exception that gets logged, or throws
                // something the catch lets through.
                try {
                    try {
                        MindFileManager.Companion.getInstance().load(message)
                    } catch (ex: Exception) {
                        XLog.errorCurrent(ex)
                    }
                } finally {
                    Utils.runInUIThread(ResourceProvider(5))
                }
            }

            else -> {
                // The dialog title is the confirm-title resource's current value, converted to
                // text by stringBlock.
                val blockName = stringBlock(ScopeRegistryA.confirmTitle.value).toString()
                showPopMessageDialog(
                    title = blockName,
                    isChinese = true,
                    warning = x1_2(message, 3),
                    showContextMenu = true,
                    onOkButtonClick = h_2(9),
                    hideHandleSpace = false
                )
            }
        }
    }
}
