package screen.user

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.resources.Res
import app.resources.privacy_policy
import app.resources.user_agreement
import app.screen.MultiActionCallback
import app.ui.agreement.privacyPolicyUrl
import app.ui.agreement.userAgreementUrl
import app.user.AccountManager
import app.user.USER_SERVER_SETTING
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import com.dalneren.utils.dialog.dismissPopDialog
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent
import unnamed.ColorHelper

/**
 * The login page from MainActivity, opened as the person menu's account item opens it while signed
 * out (MultiActionCallback kind 1 with the router's handler; nothing in the first commit's composed
 * screens hosts that menu). The user server is a MockEngine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun signOut() {
        // The user and the screen are process-wide, so they are reset for the next test.
        AccountManager.instance.setUser(null, "")
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
    }

    /** Account and password typed on the login page, agreement ticked and confirmed, sign the user in and show the shelf again. */
    @Test
    fun loginButtonSignsInTheTypedAccount() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        val account = AccountManager.instance
        account.setUser(null, "")
        account.api.client = HttpClient(MockEngine {
            // Every request gets this login answer: token tok-1 expiring in 3600, user alice with
            // id 7.
            respond("""{"code":200,"msg":"ok","result":{"accessInfo":{"accessToken":"tok-1","expire":3600},"userInfo":{"username":"alice","id":7}}}""")
        })
        // The activity is set up first, since the handler is read with !! just below.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.runOnUiThread { MultiActionCallback(1, ColorHelper.netDiskLoginHandler!!, {})() }
        compose.onNodeWithTag("user_account").performTextInput("alice")
        compose.onNodeWithTag("user_password").performTextInput("secret")
        compose.onNodeWithTag("user_agreement").performClick()
        compose.onNodeWithTag("user_confirm").performClick()
        // the page handles the answer on the main looper, after the call on IO
        for (i in 0 until 100) {
            // Waits at most 100 rounds of 50 ms; no failure on a timeout, so the asserts below
            // report it.
            if (account.user.loggedIn && BookshelfEvent.bookshelf == AppGlobals.currentScreen) break
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(50)
        }
        assertEquals("alice", account.user.userName)
        compose.onNodeWithTag("bookshelf").assertExists()
    }

    /** The page a web view of the window has loaded, if any. */
    private fun loadedUrl(view: View): String? = when (view) {
        is WebView -> shadowOf(view).lastLoadedUrl
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { loadedUrl(view.getChildAt(it)) }
        else -> null
    }

    /** The agreement row's two links open the user agreement and the privacy policy in a web page over the login page. */
    @Test
    @Config(qualifiers = "w600dp-h1000dp") // the web page and its button on screen
    fun agreementLinksOpenTheirPages() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        AccountManager.instance.setUser(null, "")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.runOnUiThread { MultiActionCallback(1, ColorHelper.netDiskLoginHandler!!, {})() }
        // The links are found by their visible strings from the resources, so the test follows the
        // current translation.
        compose.onNodeWithText(stringBlock(Res.string.user_agreement)).performClick()
        compose.waitForIdle()
        assertEquals(userAgreementUrl, loadedUrl(activity.window.decorView))
        // The first page is dismissed before the second link is clicked, or the search could still
        // find its web view and its URL.
        compose.runOnUiThread { dismissPopDialog() }
        compose.waitForIdle()
        compose.onNodeWithText(stringBlock(Res.string.privacy_policy)).performClick()
        compose.waitForIdle()
        assertEquals(privacyPolicyUrl, loadedUrl(activity.window.decorView))
        // No dialog is left open for the next test.
        compose.runOnUiThread { dismissPopDialog() }
    }
}
