/*
 * Launches a version fetch unless both flags are true or version info is already loaded; micro
 * true with code false and no info still fetches.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils

class VersionCheckLauncher(
    private val microReceived: MutableState<Boolean>,
    private val codeReceived: MutableState<Boolean>,
    private val versionInfo: MutableState<VersionInfo?>,
) { fun run() {
    if (!microReceived.value || !codeReceived.value) {
        if (versionInfo.value == null) {
            Utils.runInRoutineSuspend { VersionFetcher(versionInfo).run() }
        }
    }
} }
