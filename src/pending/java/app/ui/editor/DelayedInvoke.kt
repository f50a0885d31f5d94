/*
 * Waits one second, then runs the given editor reset action.
 */
package app.ui.editor

import kotlinx.coroutines.delay

suspend fun delayedInvoke(jobToAdd: EditorResetAction) {
    delay(1000)
    jobToAdd.invoke()
}
