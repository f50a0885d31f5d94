/*
 * Holds callable helpers for a payment screen that capture their inputs once, when constructed,
 * and reuse them on every call. SignLambda keeps a parameter map and, when invoked with two
 * URLBuilders, passes all three to HttpUtils.addPostUrlParams and returns its result.
 * PayInfo2Lambda is a composable row that shows a payment info label and, beside it, an amount
 * taken from shared Compose state.
 */
package com.dalneren.utils.net

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme
import app.zalbenix.ResourceScope
import app.resources.amountLabel
import app.resources.payInfoLabel
import io.ktor.http.URLBuilder

class PayVipLambda {
    /**
     * The parameter map is fixed at construction, so every invocation sends the same parameters.
     */
    class SignLambda(private val parameters: Map<String, Any>) : Function2<URLBuilder, URLBuilder, Any?> {
        override fun invoke(
            prevProgressEvent: URLBuilder,
            progressEvent: URLBuilder
        ): Any? {
            return HttpUtils.addPostUrlParams(parameters, prevProgressEvent, progressEvent)
        }
    }

    class PayInfo2Lambda(private val amount: MutableState<Int>) {
        @Composable
        operator fun invoke() {
            Row(
                modifier = Modifier.padding(end = defaultUITheme.padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                PrimaryText(ResourceScope.payInfoLabel.string() + ":")
                // A zero or negative amount shows only the label; reading amount.value here makes
                // the row recompose whenever that state changes.
                if (amount.value > 0) {
                    PrimaryText(
                        color = defaultUITheme.successColor,
                        text = ResourceScope.amountLabel.string() + ": ${
                            amount.value / 100
                        }"
                    )
                }
            }
        }
    }


}
