package app.screen

import androidx.compose.runtime.MutableState

import app.user.AccountManager
import app.user.ProStatusApi

import com.dalneren.utils.XLog

import kotlinx.coroutines.delay
import unnamed.ColorHelper

/** Coroutine that polls isPro until it is confirmed, then sets the dismiss flag */
public suspend fun ProStatusPoller(
    pollEnabled: MutableState<Boolean>,
    resultState: MutableState<Boolean>,
    dismissFlag: MutableState<Boolean>,
) {
    // The first check waits one second, then each later round waits two seconds, whether polling
    // is enabled or not.
    delay(1000)
    while (true) {
        if (pollEnabled.value) {
            try {
                resultState.value = ProStatusApi.fetchProStatus(AccountManager.get())
                // Only a confirmed result stops the loop. A false result or an exception keeps it
                // polling.
                if (resultState.value) {
                    setTrue(dismissFlag)
                    ColorHelper.Analytics.logEvent()
                    break
                }
            } catch (e: Exception) {
                // The failure is logged and the loop continues, so one failed fetch never ends
                // polling.
                XLog.error("isPro", e)
            }
        }
        delay(2000)
    }
}

/** Sets [flag] (the pro pollers' dismiss flag). */
fun setTrue(flag: MutableState<Boolean>) {
    flag.value = true
}
