/*
 * Redeems the code held in the given state by posting it as JSON to the consume-coupon endpoint,
 * then decodes the reply as a StringResult and logs whether its result equals "ok".
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import app.net.json.CouponRequest
import app.net.json.StringResult
import app.user.AccountManager
import app.user.ApiResponse

class CouponConsumer(
  private val code: MutableState<String>,
) { suspend operator fun invoke() { val n = AccountManager.InstanceHolder.get()
    val value = code.value
    val api = n.api
    val couponRequest = CouponRequest().apply { this.code = value }
    val responseText = api.postForString("/user/api/consumeCoupon", Utils.encodeJsonFormat.encodeToString(CouponRequest.serializer(), couponRequest)) {}
    // A non-null reply is wrapped with code 200. A null reply leaves response null, and
    // undecodable JSON is logged and gives null, so in both cases success falls to false.
    val response = responseText?.let { t -> ApiResponse().apply { this.code = 200; this.data = t } }
    val success = response?.data?.let { body: String ->
        try { Utils.decodeJsonFormat.decodeFromString(StringResult.serializer(), body) }
        catch (e: Exception) { XLog.error("${StringResult::class.simpleName}, ${e.message}"); null }?.let { it.result == "ok" }
    } ?: false
    XLog.dbg("consumeCoupon result=$success")
} }
