/*
 * Builds the consent screen shown before the app can be used: a centered title, rich HTML text
 * whose links open document dialogs, and Cancel and Agree buttons side by side. The language of
 * the text comes from a localized resource, while the document addresses are picked once from
 * SystemUtils.isChinese(). Link taps reach a local UriHandler, provided only around the text,
 * which routes them by substring to showPrivacyPolicy or showUserAgreement. Those functions and
 * showVipDialog each open a pop dialog holding a WebDialog for a fixed address. Agree only calls
 * the caller's onAgree, so what follows consent is up to the caller.
 */
package app.ui.agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showPopDialog
import com.dalneren.utils.string
import com.dalneren.utils.view.TextButton
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import app.resources.Res
import app.resources.agree
import app.resources.cancel
import app.resources.chinese
import app.resources.title
import richtext.rememberRichTextState

/**
 * Top-level value, so the language check runs once when the file's class is initialized and a
 * later locale change does not alter it.
 */
val userAgreementUrl = if (SystemUtils.isChinese()) {
    "http://m.brightleaf.example/mapnest/useragreement.html"
} else {
    "http://en.mapnest.brightleaf.example/user_agreement_en.html"
}

/**
 * One address for every language, unlike the user agreement and privacy policy addresses.
 */
val vipUrl = "http://m.brightleaf.example/mapnest/vip.html"

@Composable
fun AppAgreement(
    onAgree: () -> Unit
) {

    // Holds the HTML set below and is remembered, so the same state object survives recomposition.
    val s_ = rememberRichTextState()

    // Links in the consent text open the matching document dialog
    class AgreementUriHandler : UriHandler {
        // Checks 'privacy' before 'agreement', so a URI containing both opens the privacy policy,
        // and any other URI is only logged. Both dialogs get an empty onDismiss, so closing them
        // leaves this screen as it was.
        override fun openUri(uri: String) {
            XLog.dbg("openUri: $uri")
            if (uri.contains("privacy")) {
                showPrivacyPolicy { }
            } else if (uri.contains("agreement")) {
                showUserAgreement { }
            }
        }
    }

    // Remembered so the provider below gets the same handler instance on every recomposition
    // rather than a new one each pass.
    val agreementUriHandler = remember { mutableStateOf(AgreementUriHandler() ) }

    // The localized resource tells which language the consent text is shown in
    if ("chinese" == string(Res.string.chinese)) {
        // Both language versions carry two anchors whose hrefs contain 'agreement' and 'privacy',
        // the substrings openUri routes on, so changing those hrefs changes which dialog a tap
        // opens.
        s_.setHtml("<div>\u6b22\u8fce\u4f7f\u7528Mapnest\u601d\u7ef4\u5bfc\u56fe\u3002\u6211\u4eec\u4f1a\u9075\u5faa\u9690\u79c1\u653f\u7b56\u6536\u96c6\u3001\u4f7f\u7528\u4fe1\u606f\uff0c\u4f46\u4e0d\u4f1a\u4ec5\u56e0\u540c\u610f\u672c\u9690\u79c1\u653f\u7b56\u9762\u91c7\u53d6\u5f3a\u5236\u6346\u7ed1\u7684\u65b9\u5f0f\u6536\u96c6\u4fe1\u606f\u3002\u4f1a\u6536\u96c6\u526a\u5207\u677f\u4fe1\u606f\uff0c\u76f8\u518c\u7b49\u4fe1\u606f\uff0c\u5b8c\u6574\u7684\u76f8\u5173\u6761\u6b3e\u53ca\u6743\u9650\u4f7f\u7528\u60c5\u51b5\uff0c\u8bf7\u8ba4\u771f\u67e5\u770b\u300a<a href=\"http://agreement/\">\u7528\u6237\u534f\u8bae</a>\u300b\u548c\u300a<a href=\"http://privacy/\">\u9690\u79c1\u653f\u7b56</a>\u300b\u3002</div><div><br/></div><div>\u60a8\u70b9\u51fb\u540c\u610f\uff0c\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u63a5\u53d7\u76f8\u5173\u6761\u6b3e\u3002\u82e5\u60a8\u9009\u62e9\u4e0d\u540c\u610f\uff0c\u5c06\u65e0\u6cd5\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u4e0e\u670d\u52a1\u3002</div>")
    } else {
        s_.setHtml("<div>Welcome to Mapnest. We will collect and use your information in accordance with our privacy policy, but we will not collect information by force through bundling solely based on your consent to this privacy policy. For complete terms and conditions regarding the use of permissions, please carefully review the <a href=\"http://agreement/\">User Agreement</a> and <a href=\"http://privacy/\">Privacy Policy</a>.</div>\n<div><br/></div>\n<div>By clicking \"Agree,\" you acknowledge that you have read and agree to these terms. If you choose not to agree, you will not be able to use our products or services.</div>")
    }

    // widthIn caps the incoming maximum at 500 dp before fillMaxWidth takes 90% of it: a 1000 dp
    // parent gives 450 dp and a 400 dp parent gives 360 dp, with the padding inside that width.
    Column(
        modifier = Modifier
            .widthIn(max = 500.dp)
            .fillMaxWidth(0.9f)
            .padding(defaultUITheme.padding * 2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Filling the row with centered text centers the title across the whole dialog width.
            TitleText(
                string(Res.string.title),
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.padding(defaultUITheme.padding))
        // The handler is provided only for the text, so content outside this block keeps the
        // default LocalUriHandler.
        CompositionLocalProvider(
            LocalUriHandler provides agreementUriHandler.value,
        ) {
            Anchor(s_)
        }
        Spacer(modifier = Modifier.padding(defaultUITheme.padding * 2))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both buttons splits the row evenly, and Cancel calls appExit(0)
            // without ever calling onAgree.
            TextButton(
                string(Res.string.cancel),
                modifier = Modifier.weight(1f),
                onClick = { appExit(0)},
            )
            TextButton(
                string(Res.string.agree),
                modifier = Modifier.weight(1f),
                color = defaultUITheme.primaryColor,
                onClick = { onAgree() },
            )
        }
    }
}

/**
 * Each call opens a new pop dialog and passes onDismiss through to WebDialog.
 */
fun showUserAgreement(onDismiss: () -> Unit) {
    val uri = userAgreementUrl
    showPopDialog {
        WebDialog(uri, onDismiss)
    }
}

/**
 * Works like showUserAgreement, but with the single VIP address.
 */
fun showVipDialog(onDismiss: () -> Unit) {
    val uri = vipUrl
    showPopDialog {
        WebDialog(uri, onDismiss)
    }
}
