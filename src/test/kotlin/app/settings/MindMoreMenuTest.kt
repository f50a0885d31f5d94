package app.settings

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import app.mindmap.ui.CardController
import app.resources.Res
import app.resources.export
import app.resources.export_as_file
import app.resources.export_as_markdown
import app.resources.export_as_outline
import app.resources.export_as_pdf
import app.resources.read_mode
import app.resources.push_message
import app.resources.settings
import app.resources.settings_finger_gesture
import app.resources.settings_others
import app.resources.share
import app.resources.shortcuts
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.stringBlock
import java.io.File
import menu.MindFileManager
import org.jetbrains.compose.resources.StringResource
import org.junit.Assert.assertEquals
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.pdfbox.text.TextPosition
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h1000dp") // a screen high enough for the drawer's switches and its recent maps list
class MindMoreMenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val mind get() = AppGlobals.document
    private val manager get() = MindFileManager.instance

    /** Opens a new map [title] with a card and a child card on the map screen, and its "More" drawer (the tool row's last button). */
    private fun openDrawer(title: String) {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide would take the first tap)
        mind.openEntry(manager.createMap(manager.defaultParent(), title, true))
        mind.addChildCard(mind.addCard(0f, 0f, title)!!, "Tickets")
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val row = rule.onNodeWithTag("mode_selection").onParent().onChildren().filter(hasClickAction())
        row[row.fetchSemanticsNodes().size - 1].performClick()
        rule.mainClock.advanceTimeBy(1000)
    }

    private fun tap(label: StringResource) {
        rule.onNodeWithText(stringBlock(label)).performClick()
        rule.mainClock.advanceTimeBy(1000)
    }

    /** Runs the export entry [label] of the drawer's export page; the file it writes in the temp folder is then offered to share. */
    private fun export(label: StringResource, file: String): File {
        tap(Res.string.export)
        tap(label)
        val out = File(com.dalneren.utils.storage.File.currentRooPath() + "/mind/temp/" + file)
        val end = System.currentTimeMillis() + 20000
        while ((!out.exists() || mind.busy) && System.currentTimeMillis() < end) Thread.sleep(50)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // offered as a content URI: a file URI in the intent throws on Android 7 and later
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)
        return out
    }

    @Test
    fun exportAsPdfWritesAndSharesThePdf() {
        openDrawer("Voyage")
        // an image in a card (no first-commit UI inserts images) is drawn into the PDF
        val png = File.createTempFile("photo", ".png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        mind.selectCard(mind.currentPage()!!.maps[0].card)
        CardController.addImageFromPath(mind.cardController, png.path)
        // one page for the map's page, as wide as its cards plus the margins
        Loader.loadPDF(export(Res.string.export_as_pdf, "Voyage.pdf")).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            assertEquals((mind.currentPage()!!.getBounds().width + 20f).toInt().toFloat(), pdf.getPage(0).mediaBox.width)
            assertTrue(pdf.getPage(0).resources.let { r -> r.xObjectNames.any { r.isImageXObject(it) } })
        }
    }

    @Test
    fun exportAsMarkdownWritesTheCardTree() {
        openDrawer("Trip")
        assertEquals("# Trip\n- Tickets\n", export(Res.string.export_as_markdown, "Trip.md").readText())
    }

    @Test
    fun exportAsOutlineWritesTheCardsAsPdfText() {
        openDrawer("Route")
        val lines = ArrayList<Pair<String, Float>>() // each line's text and left edge
        val stripper = object : PDFTextStripper() {
            override fun writeString(text: String, positions: MutableList<TextPosition>) {
                lines.add(text to positions[0].x)
            }
        }
        Loader.loadPDF(export(Res.string.export_as_outline, "Route.pdf")).use { stripper.getText(it) }
        assertEquals(listOf("Route", "Tickets"), lines.map { it.first })
        assertTrue(lines[1].second > lines[0].second) // the child card indented under its parent
    }

    @Test
    fun exportAsFileSharesTheMapFile() {
        openDrawer("Atlas")
        assertTrue(manager.openFile(export(Res.string.export_as_file, "Atlas.mh").path, false, null) != null)
    }

    @Test
    fun shareSharesTheMapImage() {
        openDrawer("Harbour")
        assertTrue(export(Res.string.share, "Harbour.png").length() > 0)
    }

    @Test
    fun readModeSwitchTogglesTheMode() {
        openDrawer("Reading")
        tap(Res.string.read_mode)
        assertEquals("readmode", mind.mode)
        tap(Res.string.read_mode)
        assertEquals("select", mind.mode)
    }

    /** The drawer's Shortcuts opens the page of the map's key bindings: each its label (or its action's name) and its key. */
    @Test
    fun shortcutsPageListsTheBindings() {
        openDrawer("Keys")
        tap(Res.string.shortcuts)
        rule.onNodeWithText("Undo").assertExists()
        rule.onNodeWithText("Ctrl+Z").assertExists()
        rule.onNodeWithText("ADD_NEXT_CARD").assertExists()
    }

    /** The back key, as the activity gets it from the window, takes the settings' Others page back to the settings list (the page's KeyEventManager listener). */
    @Test
    fun backKeyTakesASettingsPageBack() {
        openDrawer("Back keys")
        tap(Res.string.settings)
        tap(Res.string.settings_others)
        rule.onNodeWithText(stringBlock(Res.string.push_message)).assertExists()
        val window = MainActivity.instance!!.window
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText(stringBlock(Res.string.push_message)).assertDoesNotExist()
        rule.onNodeWithText(stringBlock(Res.string.settings_finger_gesture)).assertExists()
    }

    /** A map opened from the drawer's list of recent maps becomes the open map. */
    @Test
    fun recentMapsListOpensAMap() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val first = manager.createMap(manager.defaultParent(), "Earlier", true)
        mind.load(first, true)
        openDrawer("Later")
        rule.onAllNodesWithText("Earlier").onLast().performClick() // the drawer's entry, not the map's tab
        assertEquals(first.id, mind.mindMap.bookId)
    }
}
