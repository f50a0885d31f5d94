package trial

import com.dalneren.utils.news.UserNew
import com.dalneren.utils.view.Notification
import kotlinx.coroutines.delay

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
