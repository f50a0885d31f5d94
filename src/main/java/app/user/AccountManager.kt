package app.user

import app.net.json.PayProResult
import app.net.json.ApiResult
import app.net.json.ModifyPasswordResponse
import app.net.json.UpdatePasswordParam
import app.net.json.UserRequest
import app.net.json.RegisterResponse
import app.net.json.ResetPasswordParam
import app.net.json.User
import app.cookie.AndroidCookieManager
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * The signed-in user of the app and its calls to the user server. Until a login succeeds the user
 * is signed out, and a signed-out or unpaid user is not pro.
 */
class AccountManager {
    /**
     * A default User is the signed-out user.
     */
    var user: User = User()
    val api = ApiClient()

    // The VIP end time (ms) the user server last gave; null until checked.
    private var vipDate: Long? = null

    /**
     * Logs in with account and password. On success the user and its access token are stored,
     * [onLogin] runs and the user is returned; on any failure null.
     */
    fun login(account: String, pwd: String, onLogin: () -> Unit = {}): User? {
        // The call writes its answer here. It stays null when no answer came.
        val reference = Ref.ObjectRef<RegisterResponse?>()
        try {
            // runBlocking holds the calling thread until the answer is in.
            runBlocking { passwordLoginCall(account, pwd, api, reference) }
        } catch (e: Exception) {
            XLog.error("login", e)
            // A thrown call leaves the stored user as it was.
            return null
        }
        return signIn(reference.element, onLogin)
    }

    // The user server's answer to a login: its user (with the access token) becomes the app's user.
    private fun signIn(response: RegisterResponse?, onLogin: () -> Unit): User? {
        // Any refused or empty answer leaves the current user and token untouched.
        if (response == null || response.code != ModifyPasswordResponse.SUCCESS_CODE || response.result == null) return null
        // A success answer must carry userInfo and accessInfo. Otherwise the !! throws, and the
        // exception reaches the caller.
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
        // The new user's VIP state is unknown, so the next checkPro asks the server.
        vipDate = null
        // From here on, the client's calls carry this user's token.
        api.accessToken = user.accessToken
        // Runs after the user and token are set, so it sees the new user.
        onLogin()
        return user
    }

    /**
     * Whether the signed-in user has a paid VIP that has not ended. [refresh] asks the user server
     * again; otherwise the last answer is used.
     */
    fun checkPro(refresh: Boolean): Boolean {
        // A signed-out user is never pro and makes no server call.
        if (!user.loggedIn) return false
        if (refresh || vipDate == null) {
            // No answer, or an end time that isn't a number, leaves null, so the next check asks
            // again.
            vipDate = api.getVipDate()?.result?.toLongOrNull()
        }
        val end = vipDate ?: return false
        // The end must be strictly later than now. With an end of 1000 ms, a time of 999 is pro
        // and 1000 is not.
        return end > Utils.currentTime()
    }

    /** The VIP end time (ms, as text) the user server last gave, or null. */
    fun sessionToken(): String? = vipDate?.toString()

    /** Whether the user is pro by the last answer of the user server. */
    fun isProUser(): Boolean = checkPro(false)

    /** The user server's message for the last refused request (register, code check), shown as is. */
    var lastError: String = ""

    /** Whether [phone] already has an account. */
    fun checkPhoneRegistered(phone: String): ApiResult = post("/api/register/isPhoneRegistered", request(phone))

    /** Whether [email] already has an account. */
    fun checkEmailRegistered(email: String): ApiResult = post("/api/register/isEmailRegistered", request(email))

    /** Asks the user server to send a code to [account] by SMS ([mobile]) or by mail. */
    fun sendCode(account: String, mobile: Boolean): ApiResult =
        post(if (mobile) "/api/code/sms" else "/api/code/email", request(account))

    /** Whether [code] is the SMS code sent to [mobile]; result is true only when the server says so. */
    fun verifySmsCode(mobile: String, code: String): ApiResult =
        ApiClient.postBlocking(api, "/api/code/sms/verify", PhoneCaptchaSetter(mobile, code)) ?: ApiResult()

    /** Whether [code] is the code mailed to [phone] (the account, an email address). */
    fun checkEmail(phone: String, code: String): ApiResult = post("/api/code/email/verify", request(phone, code = code))

    /** Registers a phone account; true when the user server accepts it, else [lastError] says why. */
    fun register(account: String, password: String, code: String): Boolean =
        post("/api/register/phone", request(account, password, code)).code == ModifyPasswordResponse.SUCCESS_CODE

    /** Registers an email account; true when the user server accepts it, else [lastError] says why. */
    fun registerByEmail(email: String, password: String, code: String): Boolean =
        post("/api/register/email", request(email, password, code)).code == ModifyPasswordResponse.SUCCESS_CODE

    /** Changes the signed-in user's password; the answer's code is SUCCESS only when the server agrees. */
    fun modifyPassword(oldPwd: String, newPwd: String): ModifyPasswordResponse {
        val body = Utils.encodeJsonFormat.encodeToString(UpdatePasswordParam.serializer(), UpdatePasswordParam(oldPwd, newPwd, newPwd))
        // The access token goes as a request parameter, not in the body.
        val text = api.postForString("/user/api/updatePassword", body) { parameters.append("accessToken", this@AccountManager.user.accessToken) }
            ?: return ModifyPasswordResponse(ModifyPasswordResponse.DEFAULT_CODE)
        return try {
            Utils.decodeJsonFormat.decodeFromString(ModifyPasswordResponse.serializer(), text)
        } catch (e: Exception) {
            XLog.error("modifyPassword", e)
            ModifyPasswordResponse(ModifyPasswordResponse.DEFAULT_CODE)
        }
    }

    /** Logs in with [account] and the SMS [code] sent to it (the SMS login page); the user on success, else null. */
    fun loginByCode(account: String, code: String): User? {
        // Sent without the access token, and the answer is read as a login answer.
        val text = api.postForString("/api/login/sms/login", Utils.encodeJsonFormat.encodeToString(UserRequest.serializer(), request(account, code = code))) {}
        val response = try {
            text?.let { Utils.decodeJsonFormat.decodeFromString(RegisterResponse.serializer(), it) }
        } catch (e: Exception) {
            XLog.error("loginByCode", e)
            null
        }
        // Signs in like the password login, but with no onLogin step.
        return signIn(response) {}
    }

    /** Sets a new [password] for [account] with the [code] sent to it (forgot password); true when the server accepts it. */
    fun resetPassword(account: String, password: String, code: String): Boolean {
        val body = ResetPasswordParam().apply {
            this.account = account
            this.password = password
            validCode = code
        }
        return post("/api/password/reset", Utils.encodeJsonFormat.encodeToString(ResetPasswordParam.serializer(), body)).code == ModifyPasswordResponse.SUCCESS_CODE
    }

    /**
     * Fields a call doesn't use are set to empty strings.
     */
    private fun request(account: String, password: String = "", code: String = "") = UserRequest().apply {
        this.account = account
        this.password = password
        messageCode = code
    }

    // Posts [body] and reads the answer; a failed call or unreadable answer is a refusal.
    private fun post(path: String, body: UserRequest): ApiResult =
        post(path, Utils.encodeJsonFormat.encodeToString(UserRequest.serializer(), body))

    private fun post(path: String, body: String): ApiResult {
        val text = api.postForString(path, body) {}
        val result = try {
            // No answer and an unreadable answer both give a default ApiResult.
            text?.let { Utils.decodeJsonFormat.decodeFromString(ApiResult.serializer(), it) } ?: ApiResult()
        } catch (e: Exception) {
            XLog.error("$path", e)
            ApiResult()
        }
        // Set only on refusal; a success keeps the previous message.
        if (result.code != ModifyPasswordResponse.SUCCESS_CODE) lastError = result.msg
        return result
    }

    companion object {
        /**
         * One instance per process, made on first use. lazy's default mode is synchronized.
         */
        val instance: AccountManager by lazy { AccountManager() }

        /**
         * This and InstanceHolder.get return the same instance.
         */
        fun get(): AccountManager = instance
    }

    object InstanceHolder {
        fun get(): AccountManager = instance
    }

    // The purchase state the pay screen reads (its level and purchased flag)
    val info = PurchaseInfo()

    // personal page: the calls its delete-account lambda (UnregisterLambda) makes after the server
    // removed the account
    /** Makes [user] the app's user (signed out when null), with [token] for the user server's calls. */
    fun setUser(user: User?, token: String) {
        // A null user becomes a signed-out user that still carries the token. copy keeps the given
        // user's other fields.
        this.user = (user ?: User()).copy(accessToken = token)
        api.accessToken = token
        // The VIP state belonged to the previous user, so the next check asks again.
        vipDate = null
    }

    /** Forgets the login the account server keeps for the auto-login (its cookies). */
    fun clearSavedCredentials() {
        AndroidCookieManager.INSTANCE.removeAllCookies()
    }

    /** Logs out at the user server (POST /logout) once the user here is signed out. */
    fun logoutIfExpired() {
        // While signed in, this returns without a server call.
        if (user.loggedIn) return
        val result = Ref.ObjectRef<ModifyPasswordResponse>()
        // Blocks until the call ends. The logged code is null when no answer came.
        runBlocking { LogoutCoroutine(api, result) }
        XLog.dbg("logout: " + result.element?.code)
    }

    // An order of the pay screen's plan (app.screen.DragDropImporter, mode 0)
    /** Billing is the vendor's service (README): no order is placed, so there is no payment answer. */
    fun requestPayment(plan: Int): PayProResult? = null
}
