/*
 * Drives VersionCheckLauncher and VersionFetcher through a ktor MockEngine set on HttpUtils, which
 * records the requested URL and replies with canned JSON. The @After hook removes the engine and
 * the server property so later tests run with defaults.
 */
package app.screen

import androidx.compose.runtime.mutableStateOf
import com.dalneren.utils.net.HttpUtils
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {

    @After
    fun defaults() {
        HttpUtils.engine = null
        System.clearProperty(VERSION_SERVER_SETTING)
    }

    /** The check asks the version server named by the setting; a version with its link is kept, one without a link is not. */
    @Test
    fun checkKeepsOnlyAVersionWithItsLink() {
        // The server setting is read as a JVM system property; the asked URL is expected to be
        // this base plus /vip.
        System.setProperty(VERSION_SERVER_SETTING, "http://127.0.0.1:9")
        var asked = ""
        var answer = """{"version":"2.1.0","link":"http://127.0.0.1:9/mind.apk","text":"What is new"}"""
        // The mock reads `answer` when each request arrives, so reassigning it below changes the
        // second reply.
        HttpUtils.engine = MockEngine { request ->
            asked = request.url.toString()
            respond(answer)
        }
        val info = mutableStateOf<VersionInfo?>(null)
        VersionCheckLauncher(mutableStateOf(false), mutableStateOf(false), info).run()
        // The launcher sets the result later, so this polls up to 100 times at 50 ms, about 5
        // seconds.
        for (i in 0 until 100) {
            if (info.value != null) break
            Thread.sleep(50)
        }
        assertEquals("http://127.0.0.1:9/vip", asked)
        assertEquals("What is new", info.value?.text)

        answer = """{"version":"2.2.0","link":""}"""
        val none = mutableStateOf<VersionInfo?>(null)
        // The fetcher runs to completion inside runBlocking, so no polling is needed; with an
        // empty link the state stays null.
        runBlocking { VersionFetcher(none).run() }
        assertNull(none.value)
    }
}
