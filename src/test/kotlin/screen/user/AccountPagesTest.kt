/*
 * Drives MainActivity's register page against a fake user server and checks what it was sent.
 * fakeUserServer records each request as its encoded path, a space and its body in requests, and
 * answers result false to the phone-registered check and success to everything else. The test
 * waits on those records rather than on the screen, because the requests finish outside Compose's
 * idling. waitFor polls a condition with the main looper and Compose idled between 50 ms sleeps.
 * The @After hook puts the shared current screen back to the bookshelf so a later test does not
 * start on the account pages.
 */
package screen.user

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.screen.MultiActionCallback
import com.dalneren.mind.MainActivity
import org.junit.After
import unnamed.AppGlobals
import unnamed.BookshelfEvent
import unnamed.ColorHelper
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.user.AccountManager
import app.user.USER_SERVER_SETTING
import com.dalneren.utils.ComposeContext
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountPagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Each entry is "path body", so a prefix such as "/api/code/sms " with its trailing space
     * matches that path alone.
     */
    private val requests = mutableListOf<String>()

    /** A fake user server: the phone is not registered yet and every request is accepted. */
    private fun fakeUserServer() = HttpClient(MockEngine { request ->
        requests += request.url.encodedPath + " " + String(request.body.toByteArray())
        // Matched with contains, so any path holding isPhoneRegistered gets result false, the
        // not-yet-registered answer the register flow needs.
        respond(if (request.url.encodedPath.contains("isPhoneRegistered")) """{"code":200,"result":false}"""
            else """{"code":200,"msg":"ok","result":true}""")
    })

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            // Gives up without failing after 100 rounds, about five seconds, so a condition never
            // met shows up only in the assertions that follow.
            if (done()) break
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(50)
        }
    }

    @After
    fun showTheBookshelfAgain() {
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
    }

    /** From MainActivity's login page, the register page sends a code, checks it and registers the phone. */
    @Test
    fun registerPageRegistersThePhone() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        // The account manager is a shared instance, so clearing the user here keeps a sign-in left
        // by an earlier test from skipping the login page.
        AccountManager.instance.setUser(null, "")
        // Swapped in before the activity is built, so the pages' requests go to the mock engine.
        AccountManager.instance.api.client = fakeUserServer()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // signed out, the person menu's account item (MultiActionCallback kind 1, the router's handler) opens the login page
        compose.runOnUiThread { MultiActionCallback(1, ColorHelper.netDiskLoginHandler!!, {})() }
        compose.onNodeWithTag("user_register").performClick()
        compose.onNodeWithTag("user_account").performTextInput("13800000000")
        compose.onNodeWithTag("user_get_verification").performClick()
        waitFor { requests.any { it.startsWith("/api/code/sms ") } }
        compose.onNodeWithTag("user_verification").performTextInput("1234")
        compose.onNodeWithTag("user_password").performTextInput("Secret123")
        compose.onNodeWithTag("user_password2").performTextInput("Secret123")
        compose.onNodeWithTag("user_confirm").performClick()
        waitFor { requests.any { it.startsWith("/api/register/phone") } }
        // The register request is the last one recorded, and its JSON body carries the typed code
        // as messageCode.
        assertTrue(requests.last().contains("\"messageCode\":\"1234\""))
        // back on the login page
        waitFor { false }
        compose.onNodeWithTag("user_forgot_password").assertExists()
    }
}
