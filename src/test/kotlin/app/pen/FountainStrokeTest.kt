/*
 * A round trip of a FountainStroke: built from five samples, it is attached to a root card through
 * AddContentAction, drawn onto a 200 by 200 bitmap, saved with the map into a temp folder, freed,
 * and loaded into a new MindMap. The points and the color read back must equal those taken before
 * saving.
 */
package app.pen

import action.AddContentAction
import androidx.compose.ui.graphics.toPixelMap
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.createBitmap
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.pdf.Transformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FountainStrokeTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun newMind(): Mind {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        return Mind().apply { setup() }
    }

    /** A fountain pen stroke on a card draws its outline, is saved with the map and loads back as a fountain stroke with its points. */
    @Test
    fun fountainStrokeDrawnSavedAndLoadedBack() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Ink")!!
        val stroke = FountainStroke().apply {
            // The color is checked again after loading, so it must be written with the stroke.
            info.color = 0xFF0000FF.toInt()
            info.width = 4f
            // Five samples of width 3, all within x 10..120 and y 10..60, so the stroke lies
            // inside the 200 by 200 bitmap drawn on below.
            listOf(10f to 10f, 30f to 20f, 50f to 40f, 80f to 45f, 120f to 60f).forEach { (x, y) ->
                getPointList().add(Sample(x, y).apply { width = 3f })
            }
        }
        AddContentAction.AddContentCreator.create(mind, mind.currentPage(), root, listOf(stroke))
        val bitmap = createBitmap(200, 200)
        // drawOnCanvas returns 1 for this stroke; the pixel scan then requires at least one pixel
        // with alpha above zero, showing that the outline was painted.
        assertEquals(1, stroke.drawOnCanvas(mind, createCanvas(bitmap), Transformation(), CardDrawOptions()))
        val pixels = bitmap.toPixelMap()
        assertTrue((0 until 200).any { x -> (0 until 200).any { y -> pixels[x, y].alpha > 0f } })
        // The points are taken before saving and compared with those of the loaded stroke.
        val points = stroke.getPoints()

        val map = mind.map
        val dir = folder.newFolder("ink").path
        map.dirPath = dir
        map.dirty = true
        // The page is flagged dirty alongside the map before saveMap, which must return true.
        mind.currentPage()!!.dirty = true
        assertTrue(MindMap.saveMap(map, mind))
        map.free()

        val loaded = MindMap()
        loaded.loadMap(newMind(), dir, null)
        // The loaded card must hold exactly one content, and the cast fails the test if it comes
        // back as another kind of content.
        val back = loaded.firstPage()!!.maps.single().card.textModel.contents.single() as FountainStroke
        assertEquals(points, back.getPoints())
        assertEquals(0xFF0000FF.toInt(), back.info.color)
    }
}
