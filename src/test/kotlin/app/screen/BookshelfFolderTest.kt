/*
 * Checks that tapping a folder's cell opens it. The folder and a map inside it are made through
 * MindFileManager before MainActivity is built, so the shelf lists them when it first loads. The
 * test confirms the map is hidden while the shelf is shown, then visible and the folder gone after
 * the tap. shown is true when any node carries exactly that text.
 */
package app.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A shelf cell of a folder: a tap on it lists the folder's maps in place of the shelf's. */
@RunWith(RobolectricTestRunner::class)
class BookshelfFolderTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun shown(title: String) = rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTapOnAFolderListsItsMaps() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.getInstance()
        val folder = manager.createFolder(null, "Trips")
        val inside = manager.createMap(folder, "Lisbon", false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(10_000) { shown("Trips") }
        assert(!shown("Lisbon"))

        rule.onNodeWithText("Trips").performClick()
        rule.waitUntil(10_000) { shown("Lisbon") }
        assert(!shown("Trips"))
        // The manager is one instance for the run, so both items are taken off its list and the
        // list is saved for later tests.
        manager.books.items.removeAll(listOf(folder, inside))
        manager.save()
    }
}
