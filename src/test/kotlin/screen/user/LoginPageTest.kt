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
import org.junit.Assert.assertEquals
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
class LoginPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Account and password typed on the login page, agreement ticked and confirmed, sign the user in. */
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Test
    fun loginButtonSignsInTheTypedAccount() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        val account = AccountManager().apply {
            api.client = HttpClient(MockEngine {
                respond("""{"code":200,"msg":"ok","result":{"accessInfo":{"accessToken":"tok-1","expire":3600},"userInfo":{"username":"alice","id":7}}}""")
            })
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SharedTransitionLayout {
                AnimatedVisibility(true) {
                    LoginPage(account, this@SharedTransitionLayout, this, true) {}
                }
            }
        }
        compose.onNodeWithTag("user_account").performTextInput("alice")
        compose.onNodeWithTag("user_password").performTextInput("secret")
        compose.onNodeWithTag("user_agreement").performClick()
        compose.onNodeWithTag("user_confirm").performClick()
        // the page handles the answer on the main looper, after the call on IO
        for (i in 0 until 100) {
            if (account.user.loggedIn) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("alice", account.user.userName)
    }
}
