package app.user

import com.dalneren.utils.XLog
import com.dalneren.utils.net.HttpUtils
import kotlin.jvm.internal.Ref
import unnamed.LogFormat

suspend fun SyncTask(loggedIn: Ref.BooleanRef){
    val str =  HttpUtils.get("http://account.example:26278/autologin") as String
    LogFormat.log("26278=", str, XLog.Companion)
    val authSuccess = "1" == str
    loggedIn.element = authSuccess
}
