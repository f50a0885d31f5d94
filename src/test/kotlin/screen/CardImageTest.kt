package screen

import android.os.Looper
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.ImeAction
import app.element.BoardState
import app.mindmap.ui.CardController
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import com.dalneren.mind.MainActivity
import com.dalneren.mind.writeScreenPng
import com.dalneren.utils.ComposeContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import menu.MindFileManager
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
@Config(qualifiers = "w800dp-h600dp")
class CardImageTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A saved map whose card holds an image of a QR code: the shelf's search for the code's text
     * lists it, not others, and opened from there the board draws the image in its card.
     */
    @Test
    fun cardImageIsDrawnAndItsCodeFound() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        // This is a 120x120 module grid; code[x, y] is true for a dark module.
        val code = QRCodeWriter().encode("ferry-4711", BarcodeFormat.QR_CODE, 120, 120)
        val qr = BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB)
        // Set modules become black and the others white, with no alpha.
        for (x in 0 until 120) for (y in 0 until 120) qr.setRGB(x, y, if (code[x, y]) 0 else 0xFFFFFF)
        val png = File(Files.createTempDirectory("qr").toFile(), "qr.png").apply { ImageIO.write(qr, "png", this) }
        val files = MindFileManager.instance
        val book = files.createMap(files.defaultParent(), "Harbour", true)
        // A second map that the search must leave out.
        val garden = files.createMap(files.defaultParent(), "Garden", true)
        // the map is in the app's files before start: a card holding the code's picture
        val saved = Mind().apply { setup() }
        saved.selectCard(saved.addCard(300f, 300f, "Harbour")!!)
        CardController.addImageFromPath(saved.cardController, png.path)!! // no first-commit UI inserts images
        // The page and the map are marked dirty, and the map points at the Harbour entry's
        // directory, so saveMap writes what the shelf opens.
        saved.currentPage()!!.dirty = true
        saved.map.dirPath = book.mapDir()
        saved.map.dirty = true
        assertTrue(MindMap.saveMap(saved.map, saved))
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        com.dalneren.utils.Utils.inTest = true // no guides over the map
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // the shelf's search for the code's text lists the map alone (the saved card's picture is read)
        rule.onNode(hasImeAction(ImeAction.Search)).performTextInput("ferry-4711")
        rule.onNode(hasImeAction(ImeAction.Search)).performImeAction()
        // The loop polls up to 100 times, idling the looper and Compose and sleeping 50 ms between
        // polls. It stops quietly on timeout, so the check after it is what fails.
        for (i in 0 until 100) {
            if (rule.onAllNodes(hasTestTag("map_item_${book.id}")).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(hasTestTag("map_item_${garden.id}")).fetchSemanticsNodes().isEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            Thread.sleep(50)
        }
        rule.onNodeWithTag("map_item_${garden.id}").assertDoesNotExist()

        // opened from there, the board shows the code's dark modules where the image lies in its card
        rule.onNodeWithTag("map_item_${book.id}").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("board").fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
        val mind = AppGlobals.document
        val card = mind.currentPage()!!.maps.first().card
        // The card's image is its first BoardState content.
        val image = card.textModel.contents.first { it is BoardState }
        val board = rule.onNodeWithTag("board").fetchSemanticsNode().positionInWindow
        val r = image.getBounds()
        r.offsetBy(card.x + card.matrix.offsetX, card.y + card.matrix.offsetY)
        val t = mind.transformation()
        val screen = ImageIO.read(writeScreenPng(activity, "card_image"))
        var dark = 0
        var all = 0
        // Map to window coordinates: value * scale - offset + the board's position in the window,
        // because the screenshot covers the whole window. For example, left 10 at scale 2 with
        // offset 5 and board x 0 gives 15.
        for (x in (r.left * t.scaleX - t.offsetX + board.x).toInt() until (r.right * t.scaleX - t.offsetX + board.x).toInt())
            for (y in (r.top * t.scaleY - t.offsetY + board.y).toInt() until (r.bottom * t.scaleY - t.offsetY + board.y).toInt()) {
                all++
                if (x in 0 until screen.width && y in 0 until screen.height && screen.getRGB(x, y) and 0xFF < 0x40) dark++
            }
        // More than one eighth must be dark; of 1000 pixels, at least 126.
        assertTrue("dark pixels in the image: $dark of $all", dark > all / 8)
    }
}
