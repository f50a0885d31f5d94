package app.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.baidu.BaiduFileService
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.dialog.toastTextState
import com.dalneren.utils.storage.SharedPreferences
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppGlobals
import unnamed.BookshelfEvent
import unnamed.ColorHelper

/** The cloud login, opened as code outside the screens opens it (the router's handler), WebDAV page. */
@RunWith(RobolectricTestRunner::class)
class NetDiskLoginTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The login's work ends on the main thread (Dispatchers.Main), which the waits here run. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds of 50 ms, about 10 s. It returns quietly when the time runs out, and
        // the assertions after it report the failure.
        for (i in 0 until 200) {
            if (done()) return
            // Robolectric's main looper holds posted work until it is idled, so each round runs it
            // and then lets Compose settle.
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            Thread.sleep(50)
        }
    }

    @After
    fun showTheBookshelfAgain() {
        // Runs after each test, so a failed login cannot leave the next test off the shelf.
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
    }

    private fun openWebDavPage(url: String) {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The handler exists only once the activity is set up; `!!` fails fast if it is missing.
        rule.runOnUiThread { ColorHelper.netDiskLoginHandler!!(BookshelfEvent.netDiskLogin) }
        rule.onNodeWithText("WebDAV").performClick()
        rule.onNodeWithTag("webdav_url").performTextInput(url)
        rule.onNodeWithTag("webdav_account").performTextInput("ann")
        rule.onNodeWithTag("webdav_password").performTextInput("secret")
        rule.onNodeWithTag("webdav_save").performClick()
    }

    /**
     * The WebDAV server that .ci/run starts on loopback (Debian's rclone, account ann/secret): the
     * login is saved where the storage is built from, and the bookshelf shows again.
     */
    @Test
    fun savedLoginOfAnAnsweringServer() {
        // The test needs a WebDAV server already listening on this loopback port.
        val url = "http://localhost:8088"
        openWebDavPage(url)
        // The login is done only when analytics.running has dropped and the shelf is current
        // again.
        waitFor { !ColorHelper.analytics.running.value && BookshelfEvent.bookshelf == AppGlobals.currentScreen }
        assertEquals(url, SharedPreferences.default.getString("netUrl", ""))
        assertEquals("ann", SharedPreferences.default.getString("netAccount", ""))
        assertEquals("secret", SharedPreferences.default.getString("netPassword", ""))
        assertNotNull(BaiduFileService.storage)
        rule.onNodeWithTag("bookshelf").assertExists()
    }

    /** A server that doesn't answer: nothing is saved and the login failure shows. */
    @Test
    fun noLoginSavedWhenTheServerDoesNotAnswer() {
        // Clears a URL saved by an earlier test, so the empty check below reflects only this test.
        SharedPreferences.default.putString("netUrl", "").save()
        // Reset so that an earlier toast cannot satisfy the wait.
        toastTextState.value = ""
        // Loopback port 1, where no server is expected to answer.
        openWebDavPage("http://localhost:1/dav")
        waitFor { toastTextState.value == "Login failed" && !ColorHelper.analytics.running.value }
        assertEquals("Login failed", toastTextState.value)
        assertEquals("", SharedPreferences.default.getString("netUrl", ""))
    }
}
