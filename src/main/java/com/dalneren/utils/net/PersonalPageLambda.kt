/*
 * Holds callable helpers for an account page that capture their inputs once, when constructed, and
 * reuse them on every call. Request keeps a parameter map and, when invoked with two URLBuilders,
 * passes them to HttpUtils.addUploadUrlParams and returns its result. ErrorInfoLambda is a
 * composable row that always shows the account label and adds an error message only while the
 * shared error text is non-empty.
 */
package com.dalneren.utils.net

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dalneren.utils.string
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.defaultUITheme
import app.zalbenix.ResourceScope
import app.resources.accountLabel
import io.ktor.http.URLBuilder

class PersonalPageLambda {


    class Request(
        private val parameters: Map<String, Any>,
    ) : Function2<URLBuilder, URLBuilder, Any?> {
        override fun invoke(
            prevProgressEvent: URLBuilder,
            progressEvent: URLBuilder
        ): Any? {
            return HttpUtils.addUploadUrlParams(parameters, prevProgressEvent, progressEvent)
        }
    }

    class ErrorInfoLambda(private val errorInfo: MutableState<String>) {
        @Composable
        operator fun invoke() {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                SecondaryText(ResourceScope.accountLabel.string())
                // An empty string hides the error; setting errorInfo.value elsewhere makes this
                // row recompose with or without the message.
                if (errorInfo.value.isNotEmpty()) {
                    // The spacer sits inside the check so that no gap trails the label when there
                    // is no error.
                    Spacer(modifier = Modifier.width(defaultUITheme.padding))
                    // The test tag lets UI tests locate the error text on its own, apart from the
                    // label.
                    SecondaryText(
                        modifier = Modifier.testTag("account_error_info"),
                        color = defaultUITheme.errorColor,
                        text = errorInfo.value,
                    )
                }
            }
        }
    }

}
