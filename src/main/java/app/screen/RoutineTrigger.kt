/*
 * Starts coupon consumption on a new thread and blocks that thread until it ends. This happens
 * only when codeReceived is above zero, vip is set and the platform is Android or desktop.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import app.net.json.PayProResult
import kotlinx.coroutines.runBlocking

class RoutineTrigger(
    private val codeReceived: MutableState<Int>,
    private val vip: MutableState<Boolean>,
    private val coupon: MutableState<String>,
    private val resultCoupon: MutableState<PayProResult>,
) { fun run() { if (codeReceived.value > 0 && vip.value)
    if (Utils.isAndroid() || Utils.isDesktop()) { Utils.runInNewThread { runBlocking { consumeCoupon(codeReceived, coupon, resultCoupon) } } }
} }
