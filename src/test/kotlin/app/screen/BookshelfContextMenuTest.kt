package app.screen

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.rightClick
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.dialog.composeShowPopDialog
import com.dalneren.utils.dialog.dismissPopDialog
import menu.BookItem
import menu.MindFileManager
import java.io.File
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
import trial.TrialSetup

/** A shelf map's menu from MainActivity (a right click on its cell): favorite it, make it local only, rename it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h600dp")
class BookshelfContextMenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * This is a getter, so every use calls getInstance again rather than keeping the first
     * instance seen.
     */
    private val manager get() = MindFileManager.getInstance()
    /**
     * Every item a test made. These are removed afterwards, since the shelf is shared by the whole
     * run.
     */
    private val made = mutableListOf<BookItem>()

    private fun tagged(item: BookItem) = rule.onAllNodesWithTag("map_item_${item.id}").fetchSemanticsNodes().isNotEmpty()

    /** Puts [maps] on the shelf, starts the app and opens the menu of the first one. */
    private fun openMenu(vararg maps: String): List<BookItem> {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        // Maps go under the root (a null parent) and are created before the activity starts.
        made += maps.map { manager.createMap(null, it, false) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Each cell is tagged map_item_<id>. The right click waits until every made map has its
        // cell.
        rule.waitUntil(10_000) { made.all { tagged(it) } }
        rule.onNodeWithTag("map_item_${made[0].id}").performMouseInput { rightClick() }
        rule.waitUntil(10_000) { rule.onAllNodes(isPopup()).fetchSemanticsNodes().isNotEmpty() }
        // Returns a copy, so later additions to made don't change the caller's list.
        return made.toList()
    }

    @After
    fun clear() {
        made.forEach { manager.remove(it) }
    }

    @Test
    fun favoriteFromTheMenuListsTheMapUnderFavorites() {
        val (liked, plain) = openMenu("Liked from menu", "Not liked")
        // Only the popup's Favorite is matched here, because the side panel also has a Favorite
        // entry.
        rule.onNode(hasText("Favorite") and hasAnyAncestor(isPopup())).performClick()
        rule.waitUntil(10_000) { liked.favorite }
        rule.onNode(hasText("Unfavorite") and hasAnyAncestor(isPopup())).assertExists()

        // The menu's item now reads Unfavorite, so this matches the panel's Favorite, which
        // filters the shelf down to favorites.
        rule.onNodeWithText("Favorite").performClick()
        rule.waitUntil(10_000) { !tagged(plain) }
        assert(tagged(liked))
    }

    @Test
    fun theSyncSwitchMakesTheMapLocalOnly() {
        val (map) = openMenu("Kept local")
        // The popup's only toggleable node is taken as the sync switch.
        rule.onNode(isToggleable() and hasAnyAncestor(isPopup())).performClick()
        rule.waitUntil(10_000) { map.fLocalOnly }
    }

    /** The right click also opens the map's name editor; its done key renames the map (RenameItemAction). */
    @Test
    fun theNameEditorsDoneRenamesTheMap() {
        val (map) = openMenu("Old shelf name")
        rule.onNode(hasSetTextAction() and hasText("Old shelf name")).performTextReplacement("New shelf name")
        rule.onNode(hasSetTextAction() and hasText("New shelf name")).performImeAction()
        rule.waitUntil(10_000) { map.info.title == "New shelf name" }
        rule.onNodeWithText("New shelf name").assertExists()
    }

    /** With the trial run out and no VIP, the name check refuses a new name: the map keeps its own and a message shows. */
    @Test
    fun aRunOutTrialKeepsTheOldName() {
        // Writing these marks makes the trial count as run out. The finally block deletes them
        // even if the test fails.
        val marks = TrialSetup.TrialPaths.getAofPaths()
        try {
            marks.forEach { File(it).apply { parentFile?.mkdirs() }.writeText("") }
            val (map) = openMenu("Trial shelf name")
            rule.onNode(hasSetTextAction() and hasText("Trial shelf name")).performTextReplacement("Renamed")
            rule.onNode(hasSetTextAction() and hasText("Renamed")).performImeAction()
            // A refused rename changes nothing, so there is nothing to wait for. Idling lets the
            // check finish before the title is read.
            rule.waitForIdle()
            assertEquals("Trial shelf name", map.info.title)
            assertTrue(composeShowPopDialog.value) // the message that says why
        } finally {
            marks.forEach { File(it).delete() }
            dismissPopDialog() // the open dialog would take the next test's taps
        }
    }
}

