package app.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources.Res
import app.resources.import_from_image
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import menu.MindFileManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The "+" popup's import-from-image entry: the picked photo goes to the recognition server (the
 * stand-in of stubs/ai, which answers with a markdown outline named after the photo) and the
 * answer becomes a new map on the shelf.
 */
@RunWith(RobolectricTestRunner::class)
class ImportFromImageTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aPickedPhotoBecomesAMap() {
        val app = RuntimeEnvironment.getApplication()
        ComposeContext.context = app
        val photo = File(app.cacheDir, "whiteboard_notes.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithContentDescription("add_mindmap").performClick()
        rule.onNodeWithText(stringBlock(Res.string.import_from_image)).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val files = MindFileManager.instance
        rule.waitUntil(20_000) { files.itemsOf(files.defaultParent()).any { it.mapInfo.title == "whiteboard_notes" } }
    }
}
