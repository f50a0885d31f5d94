/*
 * Reloads the stored vip flag. Then, if codeReceived is true, receivedVipLandingAtStartup is
 * false, vipCertificateSeq is positive and the coupon is not empty, it redeems the coupon in a
 * separate routine without waiting for it.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.storage.SharedPreferences

class VipRefreshLauncher(
    private val vip: MutableState<Boolean>,
    private val codeReceived: MutableState<Boolean>,
    private val receivedVipLandingAtStartup: MutableState<Boolean>,
    private val vipCertificateSeq: MutableState<Int>,
    private val coupon: MutableState<String>,
) { suspend fun run() {
    vip.value = SharedPreferences("ios").getBoolean("vip", false)
    if (codeReceived.value && !receivedVipLandingAtStartup.value && vipCertificateSeq.value > 0) {
        if (coupon.value.isNotEmpty()) {
            Utils.runInRoutineSuspend { CouponConsumer(coupon)() }
        }
    }
} }
