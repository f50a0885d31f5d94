/*
 * Fetches optional window settings from a remote endpoint and decodes them into HasWindowsData.
 */
package com.dalneren.utils.news

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.net.HttpUtils

object HasWindows {

    private var hasCheck = false

    suspend fun get(): HasWindowsData? {
        val events = HttpUtils.get("http://version.vendor.example:12801/windows")
        if (events != null) HasWindowsData().run {
            try {
                // A malformed body is logged and yields null, just like a missing one.
                return Utils.decodeJsonFormat.decodeFromString<HasWindowsData>(events)
            } catch (e: Exception) {
                XLog.error("$this, ${e.message}")
            }
        }
        return null
    }

    suspend fun hasWindows(): HasWindowsData? {
        if (hasCheck) return null
        // The flag is set before fetching, so only the first call ever makes a request, even if it
        // fails.
        hasCheck = true
        val hasWindows = get()
        return hasWindows
    }

}
