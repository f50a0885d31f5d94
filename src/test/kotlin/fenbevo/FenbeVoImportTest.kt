package fenbevo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources.Res
import app.resources.import_from_fenbevo
import app.screen.BookshelfLabels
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

/** The "+" popup's import-from-fenbevo entry: the picked file's sheet becomes a new map, its topics cards, its relationship a link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FenbeVoImportTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aPickedFenbevoFileBecomesAMapOfItsTopics() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        // The null fields mirror those the importer meets in real files. The relationship's end
        // ids name topics "a" and "b".
        val json = """[{"revisionId":null,"topicOverlapping":null,"extensions":null,
            "relationships":[{"end1Id":"a","end2Id":"b","title":"blooms"}],
            "rootTopic":{"id":"r","title":"Garden","children":{"attached":[{"id":"a","title":"Roses"},
            {"id":"b","title":"Tulips"}],"detached":null,"summary":null}}}]"""
        val file = File(app.cacheDir, "Greenhouse.fenbevo") // a title that no earlier test gave a map on the shared shelf
        // The importer reads the sheets from the zip entry content.json.
        ZipOutputStream(file.outputStream()).use { it.putNextEntry(ZipEntry("content.json")); it.write(json.toByteArray()) }
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.import_from_fenbevo)).performClick()
        // The "+" entry starts a picker for a result. The test answers it with the file's Uri
        // instead of a user's pick.
        val request = shadowOf(activity).nextStartedActivityForResult
        val before = AppGlobals.document.mindMap.bookId // the map the import opens again when it ends
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val files = MindFileManager.instance
        // The new map's title is the file name without ".fenbevo".
        rule.waitUntil(10_000) { files.itemsOf(files.defaultParent()).any { it.mapInfo.title == "Greenhouse" } }
        val book = files.itemsOf(files.defaultParent()).first { it.mapInfo.title == "Greenhouse" }
        // the import saves the new map with a card for each topic and a labelled link for the relationship
        val saved = { File(book.path()).walk().filter { it.isFile }.joinToString { it.readText() } }
        rule.waitUntil(10_000) { saved().let { "Roses" in it && "Tulips" in it && "blooms" in it } }
        rule.waitUntil(10_000) { AppGlobals.document.mindMap.bookId == before } // the import has ended (its thread closes the new map and reopens that one)
        // listed again (History, then All) and opened from its cell, the map (saved with no view
        // position) shows its root topic on the board
        rule.onNodeWithTag("bookshelf_history").performClick()
        rule.onNodeWithText(stringBlock(BookshelfLabels.all)).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("map_item_${book.id}").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("map_item_${book.id}").performClick()
        rule.waitForIdle()
        val mind = AppGlobals.document
        val root = mind.currentPage()!!.maps.first { it.card.getText() == "Garden" }.card
        val t = mind.transformation()
        // The root's centre taken to screen coordinates. With scale 1, offset 0, root at (100, 40)
        // and size 80x30, this is (140, 55), which must lie inside the view.
        val x = (root.x + root.width / 2) * t.scaleX - t.offsetX
        val y = (root.y + root.height / 2) * t.scaleY - t.offsetY
        assertTrue("$x, $y", x in 0f..mind.viewWidth && y in 0f..mind.viewHeight)
    }

    /** A picked file that is no zip, or whose content.json is no list of sheets, makes no map. */
    @Test
    fun aBadFileMakesNoMap() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        val files = MindFileManager.instance
        val notZip = File(app.cacheDir, "a.fenbevo").apply { writeText("not a zip") }
        val badJson = File(app.cacheDir, "b.fenbevo")
        // "{}" is an object, not the list of sheets the importer expects.
        ZipOutputStream(badJson.outputStream()).use { it.putNextEntry(ZipEntry("content.json")); it.write("{}".toByteArray()) }
        val shelf = files.books.items.size
        // Each bad file must make importFenbeVo return null.
        for (file in listOf(notZip, badJson)) assertNull(files.importFenbeVo(Mind().apply { setup() }, file.path, null))
        // An unchanged count shows not even a partial map was added to the shelf.
        assertEquals(shelf, files.books.items.size)
    }
}
