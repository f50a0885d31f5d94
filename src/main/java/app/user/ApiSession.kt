package app.user

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeoutConfig

/** The system property that names the user server's base URL (unset: no server, calls fail). */
const val USER_SERVER_SETTING = "mind.userServer"

/** The system property that names the account server (the auto-login check) for [SyncTask]. */
const val ACCOUNT_SERVER_SETTING = "mind.accountServer"

/**
 * One HTTP session with the user server: where requests go, the client that sends them and the
 * time each may take.
 */
abstract class ApiSession {
    abstract var tag: String
    abstract val baseUrl: String
    abstract val userAgent: String
    abstract val client: HttpClient
    abstract val timeoutMillis: Long

    fun configureRequest(timeout: HttpTimeoutConfig) {
        // Only the whole-request timeout is set, from timeoutMillis. For example, 15000 ends any
        // request not finished within 15 s. Connect and socket timeouts keep the client's
        // defaults.
        timeout.requestTimeoutMillis = timeoutMillis
    }
}

/** The system property that names the map-from-photo server (ImageUploadTask's api.example:13789). */
const val API_SERVER_SETTING = "mind.apiServer"

/** The system property that names the formula recognizer (FormulaRecognizer's recognizer.example:13889). */
const val RECOGNIZER_SERVER_SETTING = "mind.recognizerServer"

/**
 * [url], one of the fixed hosts the code names, on the server that [setting] names instead (its
 * base URL takes the place of the scheme, host and port); unset, the URL is empty and no call
 * leaves the machine.
 */
fun serverUrl(setting: String, url: String): String =
    System.getProperty(setting)?.let { it.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "") } ?: ""
