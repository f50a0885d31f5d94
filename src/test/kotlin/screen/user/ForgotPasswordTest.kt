/*
 * Walks the login page's forgot-password path in MainActivity against a MockEngine user server and
 * checks that the reset request carries the code and the new password. startSignedOut signs out,
 * installs a mock client that records each request as its encoded path and body and answers
 * success to every path, then builds the activity. The test opens the login page through the
 * router's handler and asks for a code. It then posts the new password and waits for the login
 * page to return. Whether the forgot-password link is present tells which page is showing. waitFor
 * returns as soon as its condition holds, after at most 100 polling rounds.
 */
package screen.user

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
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
import org.junit.After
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
 * The login page's "forgot password" link from MainActivity (the person menu's account item,
 * MultiActionCallback kind 1, signed out): a code to the account, then the new password is posted
 * with it. The user server is a MockEngine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val requests = mutableListOf<String>()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(50)
        }
    }

    /**
     * The server setting, the signed-out user and the mock client are all in place before the
     * activity is built, so the pages it shows use them.
     */
    @Before
    fun startSignedOut() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        AccountManager.instance.setUser(null, "")
        AccountManager.instance.api.client = HttpClient(MockEngine { request ->
            requests += request.url.encodedPath + " " + String(request.body.toByteArray())
            // One success reply for every path lets both the code request and the reset succeed.
            respond("""{"code":200,"msg":"ok","result":true}""")
        })
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun showTheBookshelfAgain() {
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
    }

    @Test
    fun forgotPasswordPostsTheNewPasswordWithTheCode() {
        // Calls, on the UI thread, the callback the person menu's account item uses; the !! throws
        // if activity setup left no login handler.
        compose.runOnUiThread { MultiActionCallback(1, ColorHelper.netDiskLoginHandler!!, {})() }
        compose.onNodeWithTag("user_forgot_password").performClick()
        // The link's tag disappearing shows the forgot-password page has replaced the login page.
        waitFor { compose.onAllNodesWithTag("user_forgot_password").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("user_account").performTextInput("13800000000")
        compose.onNodeWithTag("user_get_verification").performClick()
        waitFor { requests.any { it.startsWith("/api/code/sms ") } }
        compose.onNodeWithTag("user_verification").performTextInput("2468")
        compose.onNodeWithTag("user_password").performTextInput("NewPass12")
        compose.onNodeWithTag("user_confirm").performClick()
        // set, the page returns to the login
        waitFor { compose.onAllNodesWithTag("user_forgot_password").fetchSemanticsNodes().isNotEmpty() }
        // Matches the reset path with its trailing space, the typed code in the validCode field
        // and the new password in the same recorded body.
        assertTrue(requests.any { it.startsWith("/api/password/reset ") && it.contains("\"validCode\":\"2468\"") && it.contains("NewPass12") })
        compose.onNodeWithTag("user_forgot_password").assertExists()
    }
}
