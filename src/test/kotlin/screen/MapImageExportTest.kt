package screen

import android.graphics.BitmapFactory
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.storage.currentRooPath
import java.io.File
import menu.MindFileManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapImageExportTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** "Export as image" on the open map writes a PNG named after the map: its card drawn on the board, with the margin around it. */
    @Test
    fun exportAsImageWritesThePng() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Harbour", true))
        val card = mind.addCard(0f, 0f, "Harbour")!!
        AppGlobals.currentScreen = BookshelfEvent.map
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val png = File(com.dalneren.utils.storage.File.currentRooPath() + "/mind/temp/Harbour.png")
        png.delete()

        mind.exportAsImage() // on a thread of its own, busy until it is done
        val end = System.currentTimeMillis() + 20000
        while ((!png.exists() || mind.busy) && System.currentTimeMillis() < end) Thread.sleep(50)

        val image = BitmapFactory.decodeFile(png.path)
        assertTrue(image.width >= card.getBounds().width.toInt() + 48)
        val corner = image.getPixel(0, 0)
        assertTrue((0 until image.width).any { x -> image.getPixel(x, image.height / 2) != corner })
    }
}
