package app.user

import com.dalneren.utils.ComposeContext
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.http.HttpStatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import trial.VipCheck

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private val requests = mutableListOf<String>()

    /** A local fake of the user server: a password login for alice, and a VIP that ended in 2020. */
    private fun fakeUserServer() = HttpClient(MockEngine { request ->
        val body = String(request.body.toByteArray())
        requests += request.url.encodedPath + " " + body
        // Any other path gets a 404 with an empty body.
        when (request.url.encodedPath) {
            "/api/login/pw/login" -> respond(
                if (body.contains("\"password\":\"secret\""))
                    """{"code":200,"msg":"ok","result":{"accessInfo":{"accessToken":"tok-1","expire":3600},"userInfo":{"username":"alice","email":"alice@mail.test","id":7}}}"""
                else """{"code":712,"msg":"wrong password"}"""
            )
            "/user/api/vipDate" -> respond("""{"code":200,"msg":"","result":"1577836800000"}""")
            else -> respond("", HttpStatusCode.NotFound)
        }
    })

    private fun account(): AccountManager {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(USER_SERVER_SETTING, "http://127.0.0.1:9")
        return AccountManager().apply { api.client = fakeUserServer() }
    }

    /** A refused password login (the server's code 712) stores no user. */
    @Test
    fun aRefusedPasswordLoginStoresNoUser() {
        val account = account()
        var called = false
        assertEquals(null, account.login(account = "alice", pwd = "wrong") { called = true })
        assertFalse(account.user.loggedIn)
        assertFalse(called)
        // The login body carries the account under the field userName.
        assertTrue(requests.last().contains("\"userName\":\"alice\""))
    }

    /** With no paid account VipCheck answers not pro: signed out, and signed in with a VIP that ended. */
    @Test
    fun vipCheckIsNotProWithoutPaidAccount() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        VipCheck.vipChecked = false
        VipCheck.vipCached = false
        assertFalse(VipCheck.isVip())

        account()
        AccountManager.instance.api.client = fakeUserServer()
        AccountManager.instance.login(account = "alice", pwd = "secret") {}
        // Clearing vipChecked after login makes isVip fetch vipDate again, and the last recorded
        // request shows that it did.
        VipCheck.vipChecked = false
        assertFalse(VipCheck.isVip())
        assertTrue(requests.last().startsWith("/user/api/vipDate"))
    }
}
