package app.ui.editor

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.action.content
import app.mindmap.ui.CardController
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.composeShowPopDialog
import com.dalneren.utils.dialog.dismissPopDialog
import menu.MindFileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropImageTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /** An image in a card, tapped with the selection tool: the contents' menu's crop_image opens the crop dialog, whose confirm saves the crop. */
    @Test
    fun cropImageOpensCropDialog() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Crop", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        // A popup an earlier test left open on the shared map would take the first tap.
        mind.closePopups()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        mind.finishEditing() // a card an earlier test left in editing would take the image
        mind.selectCard(mind.defaultCard()!!)
        // A 100 × 50 PNG written to a new temp folder, so its path differs from any crop saved
        // later.
        val png = File(Files.createTempDirectory("crop").toFile(), "shot.png")
        val bytes = ByteArrayOutputStream()
        Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes)
        png.writeBytes(bytes.toByteArray())
        val image = CardController.addImageFromPath(mind.cardController, png.path)!! // no first-commit UI inserts images
        val card = mind.currentCard()!! // the card the image went into
        // Cleared so that only the tap below can select the image.
        mind.selection.clearSelection()
        rule.waitForIdle()

        rule.onAllNodesWithTag("mode_selection").filterToOne(isEnabled()).performClick()
        val t = mind.transformation()
        val b = image.bounds()
        // The image's centre is in its card's coordinates: add the card's position and offsets
        // (the top offset of its content for y), then × scale − offset for board pixels.
        val x = (b.centerX + card.x + card.transformation.offsetX) * t.scaleX - t.offsetX
        val y = (b.centerY + card.content.topOffset() + card.transformation.offsetY) * t.scaleY - t.offsetY
        rule.onNodeWithTag("board").performTouchInput { down(Offset(x, y)); up() } // a tap picks the image
        rule.waitForIdle()
        assertEquals(listOf<Any>(image), mind.selection.items)
        // No dialog is open before the crop entry.
        assertFalse(composeShowPopDialog.value)
        rule.onNodeWithText("Crop image").performClick()
        rule.waitForIdle()
        assertTrue(composeShowPopDialog.value)
        // the corner switched and confirmed: the crop is saved beside the image and takes its place
        val round = image.options.round
        rule.onNodeWithTag("crop_round").performClick()
        rule.onNodeWithTag("crop_confirm").performClick()
        // SaveBitmapAction runs on its own thread, busy until it has selected the crop and refreshed the view
        rule.waitUntil(5000) { image.options.round != round && !mind.isBusy() }
        // The crop is saved under a new path and the image now points to it.
        assertTrue(image.imagePath != png.path && File(image.imagePath).exists())
        assertFalse(composeShowPopDialog.value)
        dismissPopDialog() // the open dialog and the contents' menu would take the next test's taps
        mind.closePopups()
        mind.selection.clearSelection()
    }
}
