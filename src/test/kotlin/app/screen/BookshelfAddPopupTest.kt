package app.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources.Res
import app.resources.defaultMapName
import app.resources.import_markdown_clipboard
import app.resources.new_folder
import app.resources.new_map
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import android.content.ClipData
import android.content.ClipboardManager
import menu.MindFileManager
import org.junit.Rule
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

    private fun addFromPopup(entry: String, shown: String) {
        val before = rule.onAllNodesWithText(shown).fetchSemanticsNodes().size
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(entry).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().size == before + 1 }
    }

    @Test
    fun newMapAndNewFolderShowUpOnTheShelf() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        addFromPopup(stringBlock(Res.string.new_map), stringBlock(Res.string.defaultMapName))
        val folder = stringBlock(Res.string.new_folder)
        addFromPopup(folder, folder)
    }

    /** The clipboard entry imports the clipboard's markdown as a new map, named after its heading. */
    @Test
    fun markdownOnTheClipboardBecomesAMap() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        app.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("md", "# Garden plan\n## Roses\n## Tulips"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.import_markdown_clipboard)).performClick()
        val files = MindFileManager.instance
        rule.waitUntil(10_000) { files.itemsOf(files.defaultParent()).any { it.mapInfo.title == "Garden plan" } }
    }
}
