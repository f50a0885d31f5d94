/*
 * Opens the privacy policy in a pop dialog, using an address chosen once by
 * SystemUtils.isChinese() when the file's class initializes.
 */
package app.ui.agreement

import com.dalneren.utils.SystemUtils
import com.dalneren.utils.dialog.showPopDialog

val privacyPolicyUrl = if (SystemUtils.isChinese()) {
    "http://m.brightleaf.example/mapnest/mprivacy.html"
} else {
    "http://en.mapnest.brightleaf.example/privacy_policy.html"
}

fun showPrivacyPolicy(onDismiss: () -> Unit) {
    val uri = privacyPolicyUrl
    showPopDialog {
        WebDialog(uri, onDismiss)
    }
}
