package screen

import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import app.resources.Res
import app.resources.export
import app.resources.export_as_image
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.stringBlock
import java.io.File
import menu.MindFileManager
import org.junit.Assert.assertEquals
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
@Config(qualifiers = "w600dp-h1000dp") // a screen high enough for the drawer's entries
class MapImageExportTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The drawer's "Export as image" on the open map writes a PNG named after the map (its card
     * drawn on the board, with the margin around it) and saves it to the gallery.
     */
    @Test
    fun exportAsImageWritesThePng() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Harbour", true))
        val card = mind.addCard(0f, 0f, "Harbour")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide would take the first tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The file is deleted first, so exists() in the wait below only sees this run's export.
        val png = File(com.dalneren.utils.storage.File.currentRooPath() + "/mind/temp/Harbour.png")
        png.delete()

        // the tool row's last button opens the "More" drawer, its export page offers the image
        val row = rule.onNodeWithTag("mode_selection").onParent().onChildren().filter(hasClickAction())
        // The last clickable child in the row of mode_selection's parent is the "More" button.
        row[row.fetchSemanticsNodes().size - 1].performClick()
        // One second of Compose clock lets the drawer open before its entries are looked up.
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText(stringBlock(Res.string.export)).performClick()
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText(stringBlock(Res.string.export_as_image)).performClick() // on a thread of its own, busy until it is done
        // The wait uses the wall clock, up to 20 s. The file can exist before writing ends, so
        // busy must also be clear.
        val end = System.currentTimeMillis() + 20000
        while ((!png.exists() || mind.busy) && System.currentTimeMillis() < end) Thread.sleep(50)

        val image = BitmapFactory.decodeFile(png.path)
        // The image is wider than the card by at least 48 px of margin.
        assertTrue(image.width >= card.getBounds().width.toInt() + 48)
        val corner = image.getPixel(0, 0)
        // Some pixel on the middle row differs from the corner, so more than the background was
        // drawn.
        assertTrue((0 until image.width).any { x -> image.getPixel(x, image.height / 2) != corner })
        // single() fails unless exactly one insert reached the content resolver.
        val saved = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("Harbour.png", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
    }
}
