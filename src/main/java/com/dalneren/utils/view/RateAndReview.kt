/*
 * Shows a rate-and-review dialog with cancel and confirm buttons, whose title has the app name
 * formatted in; confirming calls SystemUtils.launchMarketRate, and cancelling calls an empty
 * handler.
 */
package com.dalneren.utils.view

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.dialog.showPopMessageDialog
import com.dalneren.utils.formats
import com.dalneren.utils.launchMarketRate
import com.dalneren.utils.stringBlock
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.confirm_rate
import com.dalneren.utils.utils.generated.resources.message_rate_review
import com.dalneren.utils.utils.generated.resources.title_rate_review

fun RateAndReview(context: ComposeContext, appName: String) {
    // A back press dismisses the dialog but a tap outside does not, so the user must choose a
    // button or press back.
    showPopMessageDialog(
        title = (String.formats(stringBlock(Res.string.title_rate_review).toString(), appName).toString()),
        message = (stringBlock(Res.string.message_rate_review)),
        confirmText = (stringBlock(Res.string.confirm_rate)),
        showCancel = true,
        dismissOnBackPress = true,
        dismissOnClickOutside = false,
        onCancel = { dismissRatePrompt() },
        onConfirm = { rateOnMarket() }
    )
}

private fun dismissRatePrompt() {
}

private fun rateOnMarket() {
    SystemUtils.launchMarketRate()
}
