/*
 * Renders one red line shape through a map's renderer into a bitmap and counts the strongly red
 * pixels along the bitmap's middle row. The map is set up directly, with no activity.
 */
package app.element

import androidx.compose.ui.graphics.toPixelMap
import app.mindmap.ui.Mind
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapeContentTest {
    /** A two-point shape (a line) in a card's contents is drawn by the map's renderer in the shape's colour. */
    @Test
    fun lineShapeDrawnByRenderer() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val card = mind.addCard(0f, 0f, "Sketch")!!
        // A horizontal line from x 0 to 100 at y 50, 8 units wide.
        val line = ShapeContent(mind).apply {
            addPoint(0f, 50f)
            addPoint(100f, 50f)
            style.strokeWidth = 8f
            setColor(0xFFFF0000.toInt())
        }

        val bitmap = mind.renderer.renderContents(card, listOf(line))!!
        val pixels = bitmap.toPixelMap()
        // The check assumes that the bitmap's middle row crosses the stroke.
        val y = pixels.height / 2
        // The loose colour bounds let antialiased pixels count.
        val red = (0 until pixels.width).count { x ->
            pixels[x, y].let { it.red > 0.8f && it.green < 0.3f && it.blue < 0.3f }
        }
        assertTrue("red pixels across the line's middle row: $red", red > 50)
    }
}
