package fenbevo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources.Res
import app.resources.import_from_fenbevo
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import app.mindmap.ui.Mind
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The "+" popup's import-from-fenbevo entry: the picked file's sheet becomes a new map, its topics cards, its relationship a link. */
@RunWith(RobolectricTestRunner::class)
class FenbeVoImportTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aPickedFenbevoFileBecomesAMapOfItsTopics() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        val json = """[{"revisionId":null,"topicOverlapping":null,"extensions":null,
            "relationships":[{"end1Id":"a","end2Id":"b","title":"blooms"}],
            "rootTopic":{"id":"r","title":"Garden","children":{"attached":[{"id":"a","title":"Roses"},
            {"id":"b","title":"Tulips"}],"detached":null,"summary":null}}}]"""
        val file = File(app.cacheDir, "Garden.fenbevo")
        ZipOutputStream(file.outputStream()).use { it.putNextEntry(ZipEntry("content.json")); it.write(json.toByteArray()) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.import_from_fenbevo)).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val files = MindFileManager.instance
        rule.waitUntil(10_000) { files.itemsOf(files.defaultParent()).any { it.mapInfo.title == "Garden" } }
        val book = files.itemsOf(files.defaultParent()).first { it.mapInfo.title == "Garden" }
        // the import saves the new map with a card for each topic and a labelled link for the relationship
        val saved = { File(book.path()).walk().filter { it.isFile }.joinToString { it.readText() } }
        rule.waitUntil(10_000) { saved().let { "Roses" in it && "Tulips" in it && "blooms" in it } }
    }

    /** A picked file that is no zip, or whose content.json is no list of sheets, makes no map. */
    @Test
    fun aBadFileMakesNoMap() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        val files = MindFileManager.instance
        val notZip = File(app.cacheDir, "a.fenbevo").apply { writeText("not a zip") }
        val badJson = File(app.cacheDir, "b.fenbevo")
        ZipOutputStream(badJson.outputStream()).use { it.putNextEntry(ZipEntry("content.json")); it.write("{}".toByteArray()) }
        val shelf = files.books.items.size
        for (file in listOf(notZip, badJson)) assertNull(files.importFenbeVo(Mind().apply { setup() }, file.path, null))
        assertEquals(shelf, files.books.items.size)
    }
}
