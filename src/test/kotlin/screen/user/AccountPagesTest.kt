package screen.user

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountPagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val requests = mutableListOf<String>()

    /** A fake user server: the phone is not registered yet and every request is accepted. */
    private fun fakeUserServer() = HttpClient(MockEngine { request ->
        requests += request.url.encodedPath + " " + String(request.body.toByteArray())
        respond(if (request.url.encodedPath.contains("isPhoneRegistered")) """{"code":200,"result":false}"""
            else """{"code":200,"msg":"ok","result":true}""")
    })

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(50)
        }
    }

    /** From the login flow, the register page sends a code, checks it and registers the phone. */
    @Test
    fun registerPageRegistersThePhone() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        AccountManager.instance.api.client = fakeUserServer()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            UserLogin(AccountManager.instance) {}
        }
        compose.onNodeWithTag("user_register").performClick()
        compose.onNodeWithTag("user_account").performTextInput("13800000000")
        compose.onNodeWithTag("user_get_verification").performClick()
        waitFor { requests.any { it.startsWith("/api/code/sms ") } }
        compose.onNodeWithTag("user_verification").performTextInput("1234")
        compose.onNodeWithTag("user_password").performTextInput("Secret123")
        compose.onNodeWithTag("user_password2").performTextInput("Secret123")
        compose.onNodeWithTag("user_confirm").performClick()
        waitFor { requests.any { it.startsWith("/api/register/phone") } }
        assertTrue(requests.last().contains("\"messageCode\":\"1234\""))
        // back on the login page
        waitFor { false }
        compose.onNodeWithTag("user_forgot_password").assertExists()
    }

    /** The change-password page sends the old and new password and then opens the personal page. */
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Test
    fun modifyPasswordSubmitsAndOpensPersonalPage() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        val account = AccountManager().apply { api.client = fakeUserServer() }
        var scene: BookshelfEvent? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SharedTransitionLayout {
                AnimatedVisibility(true) {
                    ModifyPassword(account, this@SharedTransitionLayout, this, true) { scene = it }
                }
            }
        }
        compose.onNodeWithTag("original_password").performTextInput("oldPass1")
        compose.onNodeWithTag("user_password").performTextInput("NewPass12")
        compose.onNodeWithTag("user_password2").performTextInput("NewPass12")
        compose.onNodeWithTag("user_confirm").performClick()
        waitFor { scene != null }
        assertEquals(BookshelfEvent.personInfo, scene)
        assertTrue(requests.last().startsWith("/user/api/updatePassword {\"oldPassword\":\"oldPass1\",\"password\":\"NewPass12\""))
    }
}
