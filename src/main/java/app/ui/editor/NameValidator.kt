package app.ui.editor

import app.lazy.services.AppStringsAlt
import app.resources.Res.string as CommonStrings
import app.resources.allowedName
import app.resources.restrictedNameSuffix
import app.resources.secondButtonText
import app.user.AccountManager
import com.dalneren.utils.dialog.showPopMessageDialog
import com.dalneren.utils.stringBlock
import trial.TrialSetup
import trial.VipCheck

/**
 * Checks whether [name] may be used by the current user.
 *
 * @return `true` if the name is okay to use; `false` if the user is restricted to the
 *         allowed name and picked another one (a message dialog is shown in that case).
 */
object NameValidator {
    /**
     * Returns false only when the user is neither VIP nor in an active trial and the name differs
     * from the allowed one; every other case returns true.
     */
    fun checkName(name: String): Boolean {
        // Makes sure the account manager instance is initialized.
        AccountManager.instance
        // VIP status is checked first, so for VIP users the trial expiry check is never reached.
        if (!VipCheck.isVip() && TrialSetup.TrialPaths.isTrialExpired()) {
            if (name != stringBlock(CommonStrings.allowedName)) {
                val message = name + " " + stringBlock(CommonStrings.restrictedNameSuffix)
                val cancelText = stringBlock(CommonStrings.secondButtonText)
                showPopMessageDialog(
                    message = message,
                    showCancel = true,
                    confirmText = stringBlock(AppStringsAlt.firstButtonText),
                    onConfirm = {},
                    dismissOnConfirm = true,
                    cancelText = cancelText,
                    onCancel = {},
                    dismissOnCancel = false,
                    onDismiss = {},
                )
                // The dialog's buttons have no actions, so a rejected name is not applied and the
                // caller must handle false.
                return false
            }
        }
        return true
    }

    var dismissCallback: (() -> Unit)? = null
}
