/*
 * Checks that an image file added to the selected card through CardController is moved into the
 * card's resources, becomes the only BoardState child of the card's text model and the selection,
 * and is taken out again by undo. The source PNG is written into a temp folder that is also set as
 * the card's dir, so the source and the card's resources share that folder.
 */
package app.mindmap.ui

import android.graphics.Bitmap
import app.element.BoardState
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.storage.fileExists
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardControllerTest {
    /** An image file added to the current card moves into the card's resources and is its content; undo takes it out. */
    @Test
    fun imageAddedToCurrentCardAndUndone() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        // Gives the board a size of 400 by 300 before the card is placed at (20, 20).
        mind.resize(400, 300)
        val card = mind.addCard(20f, 20f, "Photo")!!
        val pageDir = Files.createTempDirectory("page").toFile()
        card.textModel.dir = pageDir.path
        mind.selectCard(card)
        val png = File(pageDir, "shot.png")
        val bytes = ByteArrayOutputStream()
        // A 100 by 50 PNG at quality 100; its width of 100 is what imageRect.width is checked
        // against below.
        Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes)
        png.writeBytes(bytes.toByteArray())

        // Because autoSelect is true, the image is expected as the only item of mind.selection;
        // the !! fails the test if no image comes back.
        val image = CardController.addImageFromPath(mind.cardController, png.path, autoSelect = true)!!
        assertEquals(listOf<Any>(image), card.textModel.children.filterIsInstance<BoardState>())
        // The source file no longer exists while filePath() does, so the image was moved rather
        // than copied.
        assertFalse(png.exists())
        assertTrue(fileExists(image.filePath()))
        assertEquals(100f, image.imageRect.width)
        assertEquals(listOf<Any>(image), mind.selection.items)

        // One undo step takes the image out, leaving the text model with no children.
        mind.undo()
        assertTrue(card.textModel.children.isEmpty())
    }
}
