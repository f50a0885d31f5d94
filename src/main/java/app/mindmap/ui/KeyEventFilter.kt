/*
 * Rejects every Compose key event: invoking it always returns false, whatever the event holds.
 */
package app.mindmap.ui

import com.dalneren.utils.system.ComposeKeyEvent
import kotlin.jvm.functions.Function1

object KeyEventFilter : Function1<ComposeKeyEvent, Boolean> {
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        return false
    }
}
