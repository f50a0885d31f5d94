/*
 * Upload click handler. It stops silently when the name check on the upload gate text fails. It
 * shows an empty-list toast when the current topic in BookDetailController's mind has no items.
 * Otherwise it starts BookDetailController.UploadTask as a suspend routine with the six states it
 * holds.
 */
package app.screen

import androidx.compose.runtime.MutableState

import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock

import common.checkName
import mindmap.MindMap
import strings.MainStrings
import texts.TextResources

class OnUploadClick(
    val uploading: MutableState<Boolean>,
    val loading: MutableState<Boolean>,
    val selectedMind: MutableState<MindMap?>,
    val dialogVisible: MutableState<Boolean>,
    val pendingText: MutableState<String>,
    val retryFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!checkName(stringBlock(TextResources.uploadGate()))) {
            return
        }
        // If the mind, topic, view or items is null, the comparison is false, so the upload goes
        // ahead instead of showing the toast.
        if (BookDetailController.mind?.currentTopic()?.view?.items?.isEmpty() == true) {
            showToasthadIcon(stringBlock(MainStrings.emptyListText.value))
            return
        }
        Utils.runInRoutineSuspend(
            block = BookDetailController.UploadTask(
                uploading,
                loading,
                selectedMind,
                dialogVisible,
                pendingText,
                retryFlag
            )
        )
    }
}
