package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalneren.utils.Utils

/**
 * Click handler that enables [Analytics] and then runs [deferredAction] on a new thread.
 */
fun runInBackgroundClick(
    items: SnapshotStateList<Any?>,
    working: MutableState<Boolean>,
    awaitingModel: MutableState<Boolean>,
    detail: MutableState<String?>,
    hasWorkError: MutableState<Boolean>,
    showInternalServiceError: MutableState<Boolean>
): () -> Unit = {
    Analytics.setEnabled(true)
    Utils.runInNewThread(deferred = deferredAction(
        items, working, awaitingModel, detail, hasWorkError, showInternalServiceError
    ))
}
