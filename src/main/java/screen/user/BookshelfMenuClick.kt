package screen.user

import app.net.json.ModifyPasswordResponse
import app.resources.Res
import app.resources.failedText
import app.user.AccountManager
import com.dalneren.utils.stringBlock

/**
 * The personal page's calls to the user server about codes (its fragments name it so): a code sent
 * to the user's phone or email address, and the check of the code typed in. Each answers null on
 * success, else the text to show.
 */
object BookshelfMenuClick {

    /** Sends a code to [email] (a phone number or an email address) for a login or an unregister. */
    fun sendVerificationCode(account: AccountManager, email: String, unregister: Boolean, login: Boolean): String? =
        screen.user.sendVerificationCode(account, email, isMobileNumber(email), isEmailAddress(email))

    /** Whether [code] is the code sent to [email] (a phone number or an email address). */
    fun verifyCode(account: AccountManager, email: String, login: Boolean, unregister: Boolean, code: String): String? {
        // Anything that is not a phone number is checked as an email address.
        val result = if (isMobileNumber(email)) account.verifySmsCode(email, code) else account.checkEmail(email, code)
        // A success code alone is not enough; the result must also be true.
        if (result.code == ModifyPasswordResponse.SUCCESS_CODE && result.result) return null
        return result.msg.ifEmpty { stringBlock(Res.string.failedText) }
    }
}
