/*
 * Registers editorEffects with MindListenerHub and the current key listener with KeyEventManager,
 * waits 199 ms, then, if focus was requested, launches a coroutine that calls requestFocus when
 * shouldRequestFocus agrees, and finally adds the insets listener.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.mindmap.ui.MindListenerHub
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.system.OnKeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers the editor and key listeners, requests focus after a short delay
 * and registers the window insets listener.
 */
suspend fun keyListenerSetup(
    editorEffects: EditorEffects,
    scope: CoroutineScope,
    imeInsetsListener: ImeInsetsListener,
    keyListener: MutableState<OnKeyEvent?>,
    focusRequested: MutableState<Boolean>,
    requester: FocusRequester
) {
    MindListenerHub.addListener(editorEffects)

    val listener = keyListener.value
    KeyEventManager.addListener(listener)

    delay(199)

    if (focusRequested.value) {
        scope.launch {
            if (shouldRequestFocus(focusRequested)) {
                requester.requestFocus()
            }
        }
    }

    // Runs right after the launch, without waiting for the launched focus request to finish.
    SystemUtils.addWindowInsetsListener(imeInsetsListener)
}
