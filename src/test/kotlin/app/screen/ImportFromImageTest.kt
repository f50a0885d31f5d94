package app.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources.Res
import app.resources.import_from_image
import androidx.compose.ui.test.onNodeWithTag
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import menu.MindFileManager
import unnamed.AppGlobals
import unnamed.BookshelfEvent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The "+" popup's import-from-image entry: the picked photo goes to the recognition server (the
 * stand-in of stubs/ai, which answers with a markdown outline named after the photo) and the
 * answer becomes a new map, which the shelf lists.
 */
@RunWith(RobolectricTestRunner::class)
class ImportFromImageTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aPickedPhotoBecomesAMap() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        // A real 40x30 PNG in the app cache. Its name without the extension, "whiteboard_notes",
        // is the title the wait below looks for.
        val photo = File(app.cacheDir, "whiteboard_notes.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The add button is found by content description, not by tag.
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.import_from_image)).performClick()
        // Robolectric records the picker request instead of starting a picker. The test answers it
        // with RESULT_OK and the photo's file Uri.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // the shelf lists the new map when the import ends
        rule.waitUntil(20_000) { rule.onAllNodesWithText("whiteboard_notes").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The map menu's import-from-image entry adds the server's outline to the open map as cards. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedPhotoBecomesCardsOfTheOpenMap() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        com.dalneren.utils.Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        // A real PNG is written, since the expected child card names the kind, "PNG image".
        val photo = File(app.cacheDir, "lecture_board.png").apply { ImageIO.write(BufferedImage(50, 20, BufferedImage.TYPE_INT_RGB), "png", this) }
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        // Opened before the activity is built, so the map screen shows this map and the cards land
        // on its page.
        mind.openEntry(manager.createMap(manager.defaultParent(), "Lecture", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithTag("map_menu").performClick()
        // The menu's entries take taps only once it has shown.
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText(stringBlock(Res.string.import_from_image)).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // the stand-in's outline: the photo's name, then its kind and size below it
        rule.waitUntil(20_000) {
            // The checks use containment, not equality, so extra text around the name or kind
            // still matches; currentPage() must not be null for the open map.
            mind.currentPage()!!.maps.any { map -> "lecture_board" in map.card.getText() && map.card.children.any { "PNG image" in it.getText() } }
        }
    }
}
