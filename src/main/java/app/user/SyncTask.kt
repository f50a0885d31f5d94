package app.user

import com.dalneren.utils.XLog
import com.dalneren.utils.net.HttpUtils
import kotlin.jvm.internal.Ref
import unnamed.LogFormat

suspend fun SyncTask(loggedIn: Ref.BooleanRef){
    // The account server (the vendor's account.example:26278) is reached only through the setting.
    val server = System.getProperty(ACCOUNT_SERVER_SETTING)
    // Without the setting no request is made and the check counts as failed.
    val str = if (server == null) "" else HttpUtils.get("$server/autologin") as String
    LogFormat.log("26278=", str, XLog.Companion)
    // Only the exact body "1" counts, so a trailing newline fails.
    val authSuccess = "1" == str
    loggedIn.element = authSuccess
}

/** The auto-login check as NetworkRetryTask's retry loop calls it: true when it failed. */
object SyncTask {
    suspend fun sync(): Boolean {
        val loggedIn = Ref.BooleanRef()
        SyncTask(loggedIn)
        return !loggedIn.element
    }
}
