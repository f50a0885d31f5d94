/*
 * Fetches the pro status, passes it to a main-routine action, and for pro accounts shows a date
 * read from the session token or, without one, schedules another main-routine action.
 */
package app.screen

import androidx.compose.foundation.text.input.internal.selection.d_2
import androidx.compose.runtime.MutableState

import app.zalbenix.LazyProvidersB
import app.user.AccountManager
import app.user.ProStatusApi

import com.dalneren.utils.Utils
import com.dalneren.utils.stringBlock

/** Coroutine that checks isPro and shows the stored date if there is one */
public suspend fun LastSyncLoader(
    proFlag: MutableState<Boolean>,
    tokenState: MutableState<String>,
    dismissFlag: MutableState<Boolean>,
) {
    val isPro = ProStatusApi.fetchProStatus(AccountManager.get())
    Utils.runInMainRoutine(0L, SetFlagAction2(isPro, proFlag))
    if (isPro) {
        // A missing or non-numeric token yields null, so the else branch runs.
        val lastSync = AccountManager.get().getSessionToken()?.toLongOrNull()
        if (lastSync != null) {
            val t = stringBlock(LazyProvidersB.getProviderL0()).toString()
            tokenState.value = t + Utils.dateFormatter(lastSync)
        } else {
            Utils.runInMainRoutine(0L, d_2(3, tokenState, dismissFlag))
        }
    }
    // Runs for non-pro accounts too; an exception from fetchProStatus skips it, as nothing here
    // catches it.
    ColorHelper.Analytics.logEvent()
}
