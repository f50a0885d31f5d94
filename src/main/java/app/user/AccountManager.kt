package app.user

import app.net.json.ModifyPasswordResponse
import app.net.json.RegisterResponse
import app.net.json.User
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * The signed-in user of the app and its calls to the user server. Until a login succeeds the user
 * is signed out, and a signed-out or unpaid user is not pro.
 */
class AccountManager {
    var user: User = User()
    val api = ApiClient()

    // The VIP end time (ms) the user server last gave; null until checked.
    private var vipDate: Long? = null

    /**
     * Logs in with account and password. On success the user and its access token are stored,
     * [onLogin] runs and the user is returned; on any failure null.
     */
    fun login(account: String, pwd: String, onLogin: () -> Unit): User? {
        val reference = Ref.ObjectRef<RegisterResponse?>()
        try {
            runBlocking { passwordLoginCall(account, pwd, api, reference) }
        } catch (e: Exception) {
            XLog.error("login", e)
            return null
        }
        val response = reference.element
        if (response == null || response.code != ModifyPasswordResponse.SUCCESS_CODE || response.result == null) return null
        val info = response.toDomain().result!!
        val profile = info.userInfo!!
        user = User(
            login = true,
            accessToken = info.accessInfo!!.accessToken,
            email = profile.email,
            mobile = profile.mobile,
            userName = profile.username,
            avatar = profile.headImgUrl,
            notePassword = profile.notePassword,
            role = profile.role,
            expire = info.accessInfo!!.expire,
            id = profile.id
        )
        vipDate = null
        onLogin()
        return user
    }

    /**
     * Whether the signed-in user has a paid VIP that has not ended. [refresh] asks the user server
     * again; otherwise the last answer is used.
     */
    fun checkPro(refresh: Boolean): Boolean {
        if (!user.loggedIn) return false
        if (refresh || vipDate == null) {
            vipDate = api.getVipDate()?.result?.toLongOrNull()
        }
        val end = vipDate ?: return false
        return end > Utils.currentTime()
    }

    /** The VIP end time (ms, as text) the user server last gave, or null. */
    fun sessionToken(): String? = vipDate?.toString()

    /** Whether the user is pro by the last answer of the user server. */
    fun isProUser(): Boolean = checkPro(false)

    companion object {
        val instance: AccountManager by lazy { AccountManager() }

        fun get(): AccountManager = instance
    }

    object InstanceHolder {
        fun get(): AccountManager = instance
    }
}
