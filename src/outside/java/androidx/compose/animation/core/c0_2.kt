/*
 * Runs one of nine parameterless actions on the captured value b, chosen by the integer a, and the
 * cast in each branch decides what b must be. Kinds 0 to 3 forward to library or utility calls.
 * Kinds 4 to 7 act on app objects: the screen mirror, the session state, file opening and the
 * capture service's notification. Any other kind formats a Rect into a debug string.
 */
package androidx.compose.animation.core

import android.app.NotificationManager
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.x0_2
import com.dalneren.mind.MainActivity
import com.dalneren.mind.service.CaptureScreenService
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import menu.MindFileManager
import mirror.ScreenMirror
import permissions.OverlayPermissions
import session.SessionState

class c0_2(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (a) {
            0 -> Transition.c(b as Transition<*>)
            1 -> BasicTextFieldKt.m(b as TextFieldSelectionState)
            2 -> CoreTextFieldSemanticsModifierNode.k(b as CoreTextFieldSemanticsModifierNode)
            3 -> Utils.postToUIThread(b as Function0<*>)
            4 -> {
                // Nothing happens unless a media projection is already held. Within that, the
                // permission request is skipped when MainActivity.instance is null, but the debug
                // log still runs.
                if ((b as ScreenMirror).projection != null) {
                    MainActivity.instance?.let { OverlayPermissions.request(it) }
                    XLog.dbg("start capture")
                }
                Unit
            }
            5 -> {
                (b as SessionState).finished = true
                Unit
            }
            6 -> {
                val fn = b as String
                // The UI thread is notified whether opening succeeds or not
                try {
                    MindFileManager.instance.open(fn)
                } catch (e: Exception) {
                    XLog.errorCurrent(e)
                } finally {
                    Utils.runInUIThread(x0_2(3))
                }
                Unit
            }
            7 -> {
                val s = b as CaptureScreenService
                // The string is the notification service name, so the cast yields the system
                // NotificationManager, which then removes the service's own notification by its
                // id.
                val nm = s.getSystemService("notification") as NotificationManager
                nm.cancel(s.notificationId)
                Unit
            }
            else -> "cardBoardRect: ${b as Rect}"
        }
    }
}
