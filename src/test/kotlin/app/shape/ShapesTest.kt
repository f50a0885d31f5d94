/*
 * Checks that shapes survive a save and load of the map. A new Mind gets a card, and an ellipse
 * and a Bézier curve are built point by point and attached to that card through AddContentAction.
 * The map is then saved to a temporary folder and freed. A second, separate Mind loads it back,
 * and the test compares the loaded shapes' labels, their order and their points with the ones that
 * were drawn.
 */
package app.shape

import action.AddContentAction
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.PointF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShapesTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The application context is set before Mind is built. Each call makes a new Mind, so the load
     * below does not reuse the Mind that saved the map.
     */
    private fun newMind(): Mind {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        return Mind().apply { setup() }
    }

    /** An ellipse and a curve drawn on a card, as the shape tool places them, are saved with the map and load back as the same shapes. */
    @Test
    fun drawnShapesSavedAndLoadedBack() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Sketch")!!
        // The assertion below expects the ellipse's box to run from the end point (10,10) to the
        // snapped move (50,30).
        val ellipse = EllipseShape(mind).apply {
            repeat(3) { addPoint(0f, 0f) }
            setEndPoint(10f, 10f)
            movePointWithSnap(50f, 30f)
        }
        val curve = BezierShape(mind).apply { listOf(0f, 20f, 40f).forEach { addPoint(it, 0f) } }
        AddContentAction.AddContentCreator.create(mind, mind.currentPage(), root, listOf(ellipse, curve))
        val box = ellipse.getBounds3()
        assertEquals(listOf(10f, 10f, 50f, 30f), listOf(box.left, box.top, box.right, box.bottom))

        val map = mind.map
        val dir = folder.newFolder("sketch").path
        // The map is pointed at the temporary folder and flagged dirty along with its page before
        // saveMap, which must return true.
        map.dirPath = dir
        map.dirty = true
        mind.currentPage()!!.dirty = true
        assertTrue(MindMap.saveMap(map, mind))
        map.free()

        val loaded = MindMap()
        loaded.loadMap(newMind(), dir, null)
        // single() fails unless the loaded first page holds exactly one map.
        val contents = loaded.firstPage()!!.maps.single().card.textModel.contents
        assertEquals(listOf("EllipseShape", "BezierShape"), contents.map { it.getLabel() })
        assertEquals(ellipse.points, (contents[0] as EllipseShape).points)
        assertEquals(listOf(PointF(0f, 0f), PointF(20f, 0f), PointF(40f, 0f)), (contents[1] as BezierShape).points)
    }
}
