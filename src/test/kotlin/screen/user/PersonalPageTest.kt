/*
 * Drives the account pages of MainActivity under Robolectric against a fake user server and checks
 * both the screens shown and the requests the pages send. Before each test a new activity is built
 * with nobody signed in and a MockEngine client that records every request. Most tests sign in
 * through the login page with signIn and then reopen the account item, which now leads to the
 * personal page. Work the pages start in the background is awaited with waitFor, which polls a
 * condition on the recorded requests or the current screen. AccountManager and AppGlobals outlive
 * each test instance, so the @After step puts the user, the current screen and the screen history
 * back for the next test.
 */
package screen.user

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.screen.MultiActionCallback
import app.user.AccountManager
import app.user.USER_SERVER_SETTING
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.http.fullPath
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent
import unnamed.ColorHelper

/**
 * The account's pages from MainActivity, opened as the person menu's account item opens them
 * (MultiActionCallback kind 1 with the router's handler): the login page while signed out, the
 * personal page once signed in. The user server is a MockEngine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Each request the fake server has received, recorded as its full path with query, a space,
     * then its body text. Tests match on a prefix such as "/api/code/email " whose trailing space
     * keeps it from also matching "/api/code/email/verify".
     */
    private val requests = mutableListOf<String>()

    /**
     * Answers by path alone. /login gives token tok-1 and the user ann with her email and mobile,
     * isEmailRegistered gives false, and every other call succeeds with result true.
     */
    private fun fakeUserServer() = HttpClient(MockEngine { request ->
        val path = request.url.encodedPath
        requests += request.url.fullPath + " " + String(request.body.toByteArray())
        respond(when {
            path.endsWith("/login") -> """{"code":200,"msg":"ok","result":{"accessInfo":{"accessToken":"tok-1","expire":3600},"userInfo":{"username":"ann","email":"ann@example.com","mobile":"13800000000","id":7}}}"""
            // Giving false here lets the new-address step in
            // newEmailGetsACodeOnceTheOldOneIsChecked go on from the registration check to sending
            // a code.
            path.contains("isEmailRegistered") -> """{"code":200,"result":false}"""
            else -> """{"code":200,"msg":"ok","result":true}"""
        })
    })

    /**
     * Polls for up to 100 rounds, each draining the main looper, letting Compose settle and
     * sleeping 50 ms, so about five seconds at most. It returns quietly on timeout and leaves the
     * failure to the assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(50)
        }
    }

    /**
     * Runs on the UI thread the callback that the account item runs. Whether the login page or the
     * personal page opens depends on whether AccountManager holds a logged-in user at that moment.
     */
    private fun openAccount() = compose.runOnUiThread {
        MultiActionCallback(1, ColorHelper.netDiskLoginHandler!!, {})()
    }

    @Before
    fun startSignedOut() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        // Any address works here, because the MockEngine client set two lines down answers every
        // call whatever its host.
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        AccountManager.instance.setUser(null, "")
        AccountManager.instance.api.client = fakeUserServer()
        // The activity is built only after the user is cleared and the fake client is in place, so
        // it starts signed out and talks only to the MockEngine.
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun showTheBookshelfAgain() {
        // Signing out and returning to the shelf keeps a test that fails midway from leaving the
        // next test signed in or on another screen.
        AccountManager.instance.setUser(null, "")
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        // the VIP entry records the personal page in the history
        AppGlobals.screenHistory.value = emptyList()
    }

    /** Signed out, the account item opens the login page; a login closes it back to the shelf. */
    private fun signIn() {
        openAccount()
        compose.onNodeWithTag("user_account").performTextInput("ann")
        compose.onNodeWithTag("user_password").performTextInput("secret")
        compose.onNodeWithTag("user_agreement").performClick()
        compose.onNodeWithTag("user_confirm").performClick()
        // The login answer is handled on the main looper after the call, so the wait needs both
        // the logged-in user and the shelf as current screen before the shelf node can be checked.
        waitFor { AccountManager.instance.user.loggedIn && BookshelfEvent.bookshelf == AppGlobals.currentScreen }
        compose.onNodeWithTag("bookshelf").assertExists()
    }

    /** Deleting the account: a code to the user's address, then the server removes it and logs out. */
    @Test
    fun deleteAccountSignsOutAndShowsTheShelf() {
        signIn()
        // The second open now finds a logged-in user, so it shows the personal page instead of the
        // login page.
        openAccount()
        compose.onNodeWithTag("personal_page").assertExists()
        compose.onNodeWithTag("personal_delete_address").performTextInput("ann@example.com")
        compose.onNodeWithTag("personal_delete_send").performClick()
        // The code is requested in the background; waiting until it reaches the server keeps the
        // typed code from racing ahead of it.
        waitFor { requests.any { it.startsWith("/api/code/email ") } }
        compose.onNodeWithTag("personal_delete_code").performTextInput("1234")
        compose.onNodeWithTag("personal_delete_confirm").performClick()
        // Deleting makes several calls in turn, so the wait ends only once /logout has gone out
        // and the shelf is current again.
        waitFor { requests.any { it.startsWith("/logout") } && BookshelfEvent.bookshelf == AppGlobals.currentScreen }
        // The typed code travels as messageCode in the verify body, and the unregister call
        // carries the fake login's token in its query.
        assertTrue(requests.any { it.startsWith("/api/code/email/verify ") && it.contains("\"messageCode\":\"1234\"") })
        assertTrue(requests.any { it.startsWith("/user/api/unregister?accessToken=tok-1") })
        assertFalse(AccountManager.instance.user.loggedIn)
        compose.onNodeWithTag("bookshelf").assertExists()
    }

    /** The password page, opened from the personal page, returns to it; its VIP entry opens the unpaid pay screen. */
    @Test
    fun changePasswordReturnsToThePersonalPage() {
        signIn()
        openAccount()
        compose.onNodeWithTag("personal_modify_password").performClick()
        compose.onNodeWithTag("original_password").performTextInput("secret")
        compose.onNodeWithTag("user_password").performTextInput("NewPass12")
        compose.onNodeWithTag("user_password2").performTextInput("NewPass12")
        compose.onNodeWithTag("user_confirm").performClick()
        // A password change ends on the personal page, not on the shelf, and this wait checks for
        // exactly that screen.
        waitFor { BookshelfEvent.personInfo == AppGlobals.currentScreen }
        // The leading space ties the match to the start of the body, so the JSON must begin with
        // oldPassword followed by password.
        assertTrue(requests.any { it.startsWith("/user/api/updatePassword") && it.contains(" {\"oldPassword\":\"secret\",\"password\":\"NewPass12\"") })
        compose.onNodeWithTag("personal_page").assertExists()
        compose.onNodeWithTag("personal_vip").performClick()
        // The fake login answer carries no purchase, so the pay screen shows the not-purchased
        // title and isProUser stays false.
        compose.onNodeWithText("VIP title(Not purchased)").assertExists()
        assertFalse(AccountManager.instance.isProUser())
    }

    /** The email section: the address in use is checked by a code before a new one gets a code. */
    @Test
    fun newEmailGetsACodeOnceTheOldOneIsChecked() {
        signIn()
        openAccount()
        compose.onNodeWithTag("personal_email_send").performClick()
        // No address is typed for this send; the code goes to the address in use, the one the fake
        // login answer gave.
        waitFor { requests.any { it.startsWith("/api/code/email ") && it.contains("ann@example.com") } }
        compose.onNodeWithTag("personal_email_code").performTextInput("4321")
        compose.onNodeWithTag("personal_email_check").performClick()
        // The new-address field appears only after the check succeeds. onAllNodesWithTag lets the
        // wait look for it without failing while it is still absent.
        waitFor { compose.onAllNodesWithTag("personal_new_email").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(requests.any { it.startsWith("/api/code/email/verify ") && it.contains("\"messageCode\":\"4321\"") })
        compose.onNodeWithTag("personal_new_email").performTextInput("new@example.com")
        // Cleared so that the first and last entries checked below come only from the send for the
        // new address.
        requests.clear()
        compose.onNodeWithTag("personal_new_email_send").performClick()
        waitFor { requests.any { it.startsWith("/api/code/email ") } }
        assertTrue(requests.first().startsWith("/api/register/isEmailRegistered "))
        assertTrue(requests.last().contains("new@example.com"))
    }
}
