package trial

import com.dalneren.utils.news.UserNew
import com.dalneren.utils.view.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Waits 8 seconds before checking VIP status, so a user who becomes VIP in that time never sees
 * the notice.
 */
suspend fun notifyNewTrial() {
    delay(8000)
    if (VipCheck.isVip()) {
        return
    }
    val message = UserNew()
    message.title = "new trial"
    message.message = TrialSetup.message
    message.action = "showVip"
    message.actionMessage = TrialSetup.actionMessage
    Notification.show(message)
}

/** The trial's start (unnamed.ResourceSupplier case 0) runs it once the first marker is written: kind 2 posts the new trial's notice. */
class TrialNotifier(val kind: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        notifyNewTrial()
    }
}
