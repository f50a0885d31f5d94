package app.cardstyle

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextDecoration
import app.user.AccountManager
import app.user.USER_SERVER_SETTING
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.text.setTextHtml
import com.dalneren.utils.view.TextState
import com.mohamedrejeb.richeditor.model.RichTextState
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RichTextToolbarTest {
    /** A local fake of the user server: alice signs in, her VIP ends in 2100. */
    private fun paidUserServer() = HttpClient(MockEngine { request ->
        when (request.url.encodedPath) {
            "/api/login/pw/login" -> respond("""{"code":200,"msg":"ok","result":{"accessInfo":{"accessToken":"tok-1","expire":3600},"userInfo":{"username":"alice","id":7}}}""")
            "/user/api/vipDate" -> respond("""{"code":200,"msg":"","result":"4102444800000"}""")
            else -> respond("", HttpStatusCode.NotFound)
        }
    })

    private fun struck(rich: RichTextState) =
        rich.annotatedString.spanStyles.any { it.item.textDecoration?.contains(TextDecoration.LineThrough) == true }

    /** The toolbar's strikethrough is a pro style: signed out it leaves the selection as it is; with a paid VIP it strikes it through. */
    @Test
    fun strikethroughNeedsPro() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        val account = AccountManager.instance
        account.setUser(null, "")
        val rich = RichTextState()
        setTextHtml(rich, null, "<p>struck text</p>")
        rich.selection = TextRange(0, 6)
        ToggleStrikethroughAction(rich, TextState()).invoke()
        assertFalse(struck(rich))

        account.api.client = paidUserServer()
        account.login(account = "alice", pwd = "secret") {}
        try {
            ToggleStrikethroughAction(rich, TextState()).invoke()
            assertTrue(struck(rich))
        } finally {
            account.setUser(null, "")
        }
    }
}
