package app.screen

import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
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

/** The shelf shows a map's cover: its first page drawn at the cell's size, the card on it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookshelfCoverTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aMapsCellShowsItsCover() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val book = manager.createMap(manager.defaultParent(), "Orchard", true)
        val mind = AppGlobals.document
        mind.openEntry(book)
        mind.addCard(0f, 0f, "Orchard")
        // Saved before the shelf opens, so the cover is drawn from a page that has the card on it.
        mind.save()
        AppGlobals.currentScreen = BookshelfEvent.bookshelf

        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The cover is drawn in the background, so this waits up to 20 s for it.
        rule.waitUntil(20_000) { book.cover != null }
        val cover = book.cover!!.toPixelMap()
        val corner = cover[0, 0]
        // Some pixel must differ from the top-left one, so a cover of a single colour fails.
        assertTrue((0 until cover.width).any { x -> (0 until cover.height).any { y -> cover[x, y] != corner } })
    }
}
