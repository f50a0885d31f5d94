/*
 * Asks a remote endpoint whether a coupon event is active and caches only a positive answer.
 */
package com.dalneren.utils.news

import com.dalneren.utils.net.HttpUtils

object Coupon {

    var active = false
        private set

    val couponUrl = "https://www.vendor.example/archives/coupon-event"

    suspend fun checkCoupon(): Boolean {
        // Once set, active never resets; a null reply or any body except "1" leaves it false, so
        // the next call asks again.
        if (active) return true
        val events = HttpUtils.get("http://version.vendor.example:12801/coupon_active")
        if (events != null) try {
            if (events == "1") {
                active = true
            }
        } catch (e: Exception) {
        }
        return active
    }

}
