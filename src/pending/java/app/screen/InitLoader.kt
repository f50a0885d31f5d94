package app.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState

import app.net.json.PayProResult
import app.pricing.VipPrice

import com.dalneren.utils.Utils

/** Starts background loading of the price and of the missing text */
public fun InitLoader(
    scope: ColumnScope,
    vipPrice: MutableState<VipPrice?>,
    labelState: MutableState<String>,
    progressState: MutableState<Int>,
    proFlag: MutableState<Boolean>,
    priceText: MutableState<String>,
    modeState: MutableState<Int>,
    resultState: MutableState<PayProResult>,
) {
    // fetch the price while none is loaded
    if (vipPrice.value == null) {
        // Each call with no price loaded starts another thread, so repeated calls before the price
        // arrives start duplicate loads.
        Utils.runInNewThread(0L, PollRetryTask(scope, labelState, vipPrice, progressState))
    }
    // load the text when the flag is set, outside iOS, and nothing is loaded yet
    if (readFlag(proFlag) && !Utils.isIOS() && priceText.value.isEmpty()) {
        Utils.runInNewThread(0L, DragDropImporter(modeState, priceText, resultState))
    }
}
