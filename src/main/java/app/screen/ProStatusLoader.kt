/*
 * Sets the pro status text once from the current state: a pro account shows an expiry date, or a
 * no-expiry text and confirmation when the token gives none; the stored vip flag is reloaded
 * either way.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.stringBlock
import res.expiryDatePrefix
import res.noExpiryText
import app.user.AccountManager

class ProStatusLoader(
    private val vip: Boolean,
    private val isPro: MutableState<Boolean>,
    private val text: MutableState<String>,
    private val proConfirmed: MutableState<Boolean>,
    private val vipLifetime: MutableState<Boolean>,
    private val vipFlag: MutableState<Boolean>,
) {
    suspend fun run() {
        XLog.dbg("isPro=" + isPro.value)
        if (isPro.value) {
            val token = AccountManager.InstanceHolder.get().sessionToken()
            val end = token?.toLongOrNull()
            if (end != null) text.value = stringBlock(expiryDatePrefix()) + Utils.dateFormatter(end)
            else          {text.value = stringBlock(noExpiryText());            proConfirmed.value = true}
            // A lifetime vip overrides any expiry date set above with the no-expiry text and marks
            // pro as confirmed.
            if (vip && vipLifetime.value) {
                proConfirmed.value = true
                text.value = stringBlock(noExpiryText())
            }
        }
        // Runs whether or not the account is pro; a missing key reads as false.
        vipFlag.value = SharedPreferences("ios").getBoolean("vip", false)
    }
}
