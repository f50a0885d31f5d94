package app.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.mindmap.ui.ComposeResourceSupplierB
import app.resources.Res
import app.resources.defaultMapName
import app.resources.export
import app.resources.import_markdown
import app.resources.import_markdown_clipboard
import app.resources.new_folder
import app.resources.new_map
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.dialog.toastTextState
import com.dalneren.utils.stringBlock
import android.content.ClipData
import android.content.ClipboardManager
import menu.MindFileManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.jetbrains.compose.resources.StringResource
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bookshelf's "+" popup: its new-map and new-folder entries put a new item on the shelf. */
@RunWith(RobolectricTestRunner::class)
class BookshelfAddPopupTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Counts the nodes showing [shown] before the tap and waits for exactly one more, so items
     * with that name left by earlier tests can't satisfy the check.
     */
    private fun addFromPopup(entry: String, shown: String) {
        val before = rule.onAllNodesWithText(shown).fetchSemanticsNodes().size
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(entry).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().size == before + 1 }
    }

    @Test
    fun newMapAndNewFolderShowUpOnTheShelf() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A new map appears under the default map name, not under the entry's text.
        addFromPopup(stringBlock(Res.string.new_map), stringBlock(Res.string.defaultMapName))
        val folder = stringBlock(Res.string.new_folder)
        // A new folder appears under the entry's own text, so both arguments are the same.
        addFromPopup(folder, folder)
    }

    /** The clipboard entry imports the clipboard's markdown as a new map, named after its heading, its subheadings cards. */
    @Test
    fun markdownOnTheClipboardBecomesAMap() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        // The clipboard is filled before the activity starts. The heading should become the title
        // and the two subheadings the cards.
        app.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("md", "# Garden plan\n## Roses\n## Tulips"))
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.import_markdown_clipboard)).performClick()
        val files = MindFileManager.instance
        rule.waitUntil(10_000) { files.itemsOf(files.defaultParent()).any { it.mapInfo.title == "Garden plan" } }
        // the map is saved with a card for each heading under it
        val book = files.itemsOf(files.defaultParent()).first { it.mapInfo.title == "Garden plan" }
        // Every file under the map's folder is reread on each poll, because the cards may be
        // written after the entry is already listed.
        val saved = { File(book.path()).walk().filter { it.isFile }.joinToString { it.readText() } }
        rule.waitUntil(10_000) { saved().let { "Roses" in it && "Tulips" in it } }
    }

    /** The file entry imports the markdown file the user picks as a new map. */
    @Test
    fun aPickedMarkdownFileBecomesAMap() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        // The file goes in the app's cache folder so that its file Uri can be returned as the
        // picker's result.
        val md = File(app.cacheDir, "pond.md").apply { writeText("# Pond plan\n## Fish") }
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.import_markdown)).performClick()
        // The entry starts an activity for a result. That same request is answered with RESULT_OK
        // and the file's Uri, as if the user had picked it.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(md)))
        val files = MindFileManager.instance
        rule.waitUntil(10_000) { files.itemsOf(files.defaultParent()).any { it.mapInfo.title == "Pond plan" } }
    }

    /** The export entry backs up every map of the shelf (backup_all): each is written as its .mh file in the shelf's backup folder, then a toast says so. */
    @Test
    fun exportBacksUpEveryMap() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        val files = MindFileManager.instance
        val titles = listOf("Orchard", "Meadow")
        // Both maps exist before the activity starts, so the backup has to cover both.
        titles.forEach { files.createMap(files.defaultParent(), it, true) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.export)).performClick()
        // The files are checked only once the toast matches the supplier's string.
        rule.waitUntil(10_000) { toastTextState.value == stringBlock(ComposeResourceSupplierB(9)() as StringResource) }
        // Each map is expected at <rootPath>/backup/<title>.mh, for example backup/Orchard.mh.
        titles.forEach { assertTrue(File("${files.rootPath}/backup/$it.mh").isFile) }
    }
}
