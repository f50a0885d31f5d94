/*
 * Checks that a tap on a shelf map's badge uploads a map marked as latest but changed on disk to a
 * WebDAV server, where it is kept as a zip. The test saves the server in the sync preferences,
 * makes a map holding one file, sets its status, launches MainActivity, taps the badge and polls
 * the sync service until the upload is recorded. It then downloads the zip over HTTP and checks
 * its entries. Cleanup removes each map it made, both locally and on the server, and resets the
 * URL and the service's storage.
 */
package app.baidu

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.mind.download.DownloadStatus
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.storage.SharedPreferences
import menu.BookItem
import menu.MindFileManager
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.zip.ZipInputStream

/**
 * Cloud sync from MainActivity against the WebDAV server that .ci/run starts (Debian's rclone on
 * localhost:8088, account ann/secret).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h600dp")
class CloudSyncTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * A getter, so each use reads the manager's current instance instead of one fixed when the
     * test object was built.
     */
    private val manager get() = MindFileManager.getInstance()
    /**
     * Maps this test made, so clear() can remove them locally and their zips on the server.
     */
    private val made = mutableListOf<BookItem>()
    private val server = "http://localhost:8088"
    private val http = OkHttpClient()

    /**
     * Sends one synchronous request with basic auth to a path under the server's Mindhive folder,
     * with no body. The caller must close the response.
     */
    private fun onServer(path: String, method: String = "GET") =
        http.newCall(Request.Builder().url("$server/Mindhive/$path").method(method, null)
            .header("Authorization", Credentials.basic("ann", "secret")).build()).execute()

    @After
    fun clear() {
        // The DELETE's response is only closed and its status is not checked, so a zip that never
        // reached the server does not fail the cleanup.
        made.forEach { manager.remove(it); onServer("${it.id}.zip", "DELETE").close() }
        SharedPreferences.default.putString("netUrl", "").save()
        BaiduFileService.storage = null
    }

    /**
     * A map synced before (its badge shows it is the latest) and changed since: a tap on its badge
     * checks it with the cloud, which uploads it; the server holds the zip of its folder.
     */
    @Test
    fun aTapOnTheBadgeUploadsTheChangedMap() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        SharedPreferences.default.putString("netUrl", server).putString("netAccount", "ann")
            .putString("netPassword", "secret").save()
        // Cleared after the preferences are saved, as clear() also does, so the service does not
        // keep a storage object from an earlier test.
        BaiduFileService.storage = null
        val map = manager.createMap(null, "Cloud map", false).also { made += it }
        // This file is the only content of the map's folder, so it is the single entry the zip is
        // expected to hold.
        java.io.File(map.dir, "mapInfo.json").writeText("{}")
        // Seeds the status that the badge shows before the tap.
        BaiduFileService.instance.statuses[map.id] = DownloadStatus.Latest
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Cloud map").fetchSemanticsNodes().isNotEmpty() }
        // Takes the first clickable node inside the map's cell, found through the cell's test tag.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("map_item_${map.id}")))[0].performClick()
        // Polls for up to 200 × 50 ms = 10 s until the status is Latest again and a synced version
        // above zero is recorded. If the time runs out, the loop ends quietly and the assertions
        // below decide.
        for (i in 0 until 200) {
            if (BaiduFileService.instance.statuses[map.id] == DownloadStatus.Latest && map.syncedVersion > 0) break
            Thread.sleep(50)
        }
        onServer("${map.id}.zip").use { answer ->
            assertEquals(200, answer.code)
            // Reads entry names in order until nextEntry returns null.
            val names = ZipInputStream(answer.body!!.byteStream()).use { zip ->
                generateSequence { zip.nextEntry }.map { it.name }.toList()
            }
            assertEquals(listOf(java.io.File(map.dir).name + "/mapInfo.json"), names)
        }
    }
}
