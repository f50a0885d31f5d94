/*
 * Fetches version info from the server named by a system property plus "/vip". The state is left
 * unchanged on no reply, bad JSON, or an empty version or link.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.net.HttpUtils

class VersionFetcher(
    private val versionInfo: MutableState<VersionInfo?>,
) { suspend fun run() {
    // If the property is unset, the URL is just "/vip".
    val url = (System.getProperty(VERSION_SERVER_SETTING) ?: "") + "/vip"
    HttpUtils.get(url)?.let { data ->
        val fallback = VersionInfo()
        val tmp = try { Utils.decodeJsonFormat.decodeFromString(VersionInfo.serializer(), data) }
                    catch (e: Exception) { XLog.error(fallback.toString() + ", " + e.message); null }
        if (tmp?.version?.isNotEmpty() == true && tmp.link.isNotEmpty())
            versionInfo.value = tmp
    }
} }
