/*
 * Polls the account's pro status after a two-second start delay. Once pro is confirmed, it shows
 * either an expiry date or a no-expiry text, fires one analytics event and returns.
 */
package app.screen

import unnamed.ColorHelper
import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import kotlinx.coroutines.delay
import res.expiryDatePrefix
import res.noExpiryText
import app.user.AccountManager
import app.user.ProStatusApi

class ProRefreshLoop(
    private val isPro: MutableState<Boolean>,
    private val enableProServer: MutableState<Boolean>,
    private val proConfirmed: MutableState<Boolean>,
    private val vipDateText: MutableState<String>,
) {  suspend fun run() {
    delay(2_000)
    try {
        val user = AccountManager.InstanceHolder.get()
        isPro.value = ProStatusApi.fetch(user)
    } catch (e: Exception) { XLog.error("isPro", e) }
    // Polls every second until the pro status is confirmed
    while (true) {
        // While enableProServer is false nothing is checked, so the loop keeps waiting a second
        // per pass without ending.
        try {  if (enableProServer.value) {
                if (!isPro.value) {
                    val user = AccountManager.InstanceHolder.get()
                    isPro.value = ProStatusApi.fetch(user)
                    if (isPro.value) {
                        proConfirmed.value = true
                        vipDateText.value = stringBlock(noExpiryText())
                        ColorHelper.Analytics.track()
                        return
                    }
                } else {
                    // The session token is passed to the date formatter as a Long. A token that
                    // does not parse, such as "abc", gives null, which shows the no-expiry text
                    // and confirms pro at once.
                    val end = AccountManager.InstanceHolder.get().sessionToken()?.toLongOrNull()
                    if (end != null) vipDateText.value = stringBlock(expiryDatePrefix()) + Utils.dateFormatter(end)
                    else { vipDateText.value = stringBlock(noExpiryText()); proConfirmed.value = true }
                    // With a parsed token proConfirmed is left as it was, so this pass returns
                    // only if it is already true.
                    if (proConfirmed.value) {
                        ColorHelper.Analytics.track()
                        return
                    }
                }
            }
        } catch (e: Exception) { XLog.error("isPro", e) }
        // Exceptions from any pass are logged above, and the next pass runs after this one-second
        // wait.
        delay(1000L)
    }
} }
