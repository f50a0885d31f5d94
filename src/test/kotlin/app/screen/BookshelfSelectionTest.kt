/*
 * Exercises the shelf's selection and recycle-bin jobs through MainActivity under Robolectric, in
 * an 800x600 dp window. start makes the named maps at the top level, launches the activity and
 * returns every item made so far. Everything made, folders included, is removed after each test.
 * Actions that ask first are answered through confirm, which calls the dialog's confirm callback
 * directly and then resets the global dialog, so the next test begins with no dialog open.
 */
package app.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.resources.Res
import app.resources.copy
import app.resources.delete
import app.resources.notAllSelectedText
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.UtilsString
import com.dalneren.utils.dialog.MessageAlertDialog
import com.dalneren.utils.dialog.globaleAlertDialog
import com.dalneren.utils.stringBlock
import menu.BookItem
import menu.MindFileManager
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shelf's map jobs from MainActivity: multiple selection, copy into a folder, delete to the bin, restore or remove from it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h600dp")
class BookshelfSelectionTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The getter calls getInstance on every access, not once.
     */
    private val manager get() = MindFileManager.getInstance()
    private val made = mutableListOf<BookItem>()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * made keeps items from earlier in the test, so the returned list can start with a folder made
     * before start. For example, with "Target" already in made, start("Copied") returns [Target,
     * Copied].
     */
    private fun start(vararg maps: String): List<BookItem> {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        made += maps.map { manager.createMap(null, it, false) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Only the last name is awaited, as the maps are made before the activity starts.
        rule.waitUntil(10_000) { shown(maps.last()) }
        return made.toList()
    }

    /**
     * Cells are found by their "map_item_" tag plus the item id, not by title.
     */
    private fun cell(item: BookItem) = rule.onNodeWithTag("map_item_${item.id}")

    /** Confirms the message dialog the shelf asked last. */
    private fun confirm() {
        rule.waitForIdle()
        // The dialog is read from the global globaleAlertDialog state, not from the screen's
        // nodes.
        rule.waitUntil(10_000) { globaleAlertDialog.value is MessageAlertDialog }
        (globaleAlertDialog.value as MessageAlertDialog).clickConfirm!!()
        // A fresh empty GlobalAlertDialog replaces the answered one, so a later wait for a
        // MessageAlertDialog cannot match this one.
        globaleAlertDialog.value = com.dalneren.utils.dialog.GlobalAlertDialog()
    }

    @After
    fun clear() {
        made.forEach { manager.remove(it) }
    }

    @Test
    fun aLongPressSelectsAndSelectAllCounts() {
        val (a, b) = start("Pick one", "Pick two")
        cell(a).performTouchInput { longClick() }
        // A long press turns on selection with one map, and the counter shows "1".
        rule.waitUntil(10_000) { shown("1") }
        rule.onNodeWithText(stringBlock(Res.string.notAllSelectedText)).performClick()
        // Select all counts every item under the default parent, so with 6 items this waits for
        // "6". Tapping b afterwards deselects it, and the test then waits for "5".
        rule.waitUntil(10_000) { shown(manager.itemsOf(manager.defaultParent()).size.toString()) }
        cell(b).performClick()
        rule.waitUntil(10_000) { shown((manager.itemsOf(manager.defaultParent()).size - 1).toString()) }
    }

    @Test
    fun aCopiedMapIsPastedIntoTheOpenFolder() {
        val folder = manager.createFolder(null, "Target").also { made += it }
        // The folder sits first in made, so the destructuring skips it and takes the new map.
        val (_, map) = start("Copied")
        cell(map).performTouchInput { longClick() }
        rule.onNodeWithText(stringBlock(Res.string.copy)).performClick()
        rule.onNodeWithText("Target").performClick()
        // "Copied" lives at the top level, so opening Target hides it. The paste then brings it
        // back inside the folder.
        rule.waitUntil(10_000) { !shown("Copied") }
        rule.onNodeWithText(UtilsString.paste).performClick()
        rule.waitUntil(10_000) { shown("Copied") }
        assert(manager.itemsOf(folder).map { it.mapInfo.title } == listOf("Copied"))
    }

    /** The confirm tells how many maps go to the bin. */
    @Test
    fun aDeletedMapGoesToTheBin() {
        val (map, other) = start("Binned", "Binned too")
        cell(map).performTouchInput { longClick() }
        // While selection is on, a plain tap adds the second map, making two selected.
        cell(other).performClick()
        rule.onNodeWithText(stringBlock(Res.string.delete)).performClick()
        rule.waitForIdle()
        rule.waitUntil(10_000) { globaleAlertDialog.value is MessageAlertDialog }
        // The confirm message must contain "2" for the two selected maps.
        assert("2" in (globaleAlertDialog.value as MessageAlertDialog).message!!)
        confirm()
        rule.waitUntil(10_000) { !shown("Binned") }
        assert(map.isDeleted && other.isDeleted)
    }

    @Test
    fun aMapDeletedInTheBinIsGoneForGood() {
        val (map) = start("Emptied")
        // The map is sent to the bin through the manager, not the UI, and the bin is then opened.
        manager.delete(map)
        rule.onNodeWithText("Recyle bin").performClick()
        rule.waitForIdle()
        cell(map).performTouchInput { longClick() }
        rule.onNodeWithText(stringBlock(Res.string.delete)).performClick()
        confirm()
        rule.waitUntil(10_000) { !shown("Emptied") }
        // After a delete from the bin, the manager no longer finds the entry at all.
        assert(manager.findEntry(map.id) == null)
    }

    @Test
    fun aMapInTheBinIsRestored() {
        val (map) = start("Restored")
        manager.delete(map)
        rule.onNodeWithText("Recyle bin").performClick()
        rule.waitForIdle()
        // A plain tap on a binned map raises a dialog; confirming it restores the map. The assert
        // follows confirm without a wait.
        cell(map).performClick()
        confirm()
        assert(!map.isDeleted)
    }
}
