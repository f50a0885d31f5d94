package app.cardstyle

import action.ColorPickerMode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.element.ShapeContent
import app.shape.RhombusShape
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import menu.MindFileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp")
class ShapeToolbarTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun toolAsBefore() {
        AppGlobals.document.mode = "select" // the map is shared with the next tests (a tool left on puts off their long presses)
    }

    /** The shape tool's toolbar: the type and the colour picked there are what the next shape drawn on the board gets. */
    @Test
    fun pickedTypeAndColourMakeTheNextShape() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        Utils.inTest = true // no guides over the map
        val manager = MindFileManager.instance
        manager.createMap(manager.defaultParent(), "Shapes", true)
        AppGlobals.currentScreen = BookshelfEvent.bookshelf
        val mind = AppGlobals.document
        mind.closePopups() // a popup an earlier test left open on the shared map would take the first tap
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onAllNodesWithText("Shapes")[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("board").fetchSemanticsNodes().isNotEmpty() }

        // the tool row's shape button: the one after the link line's
        val row = rule.onNodeWithTag("mode_link").onParent().onChildren().filter(hasClickAction())
        row[row.fetchSemanticsNodes().indexOfFirst { it.config.getOrNull(SemanticsProperties.TestTag) == "mode_link" } + 1].performClick()
        rule.onNodeWithTag("shape_types").onChildAt(ColorPickerMode.RHOMBUS.ordinal).performClick()
        rule.onNodeWithTag("shape_colors").onChildAt(2).performClick()
        rule.onNodeWithTag("board").performTouchInput {
            down(Offset(100f, 380f))
            (1..8).forEach { moveTo(Offset(100f + it * 25f, 380f + it * 12f)); advanceEventTime(20) }
            up()
        }
        rule.waitForIdle()

        val shape = mind.defaultCard()!!.textModel.contents.single() as ShapeContent
        assertEquals(RhombusShape::class, shape::class)
        assertEquals(mind.userConfig.shapeConfig.strokeColors[2], shape.style.color)

        // a second tap on the picked colour opens its picker; its Add button puts a colour after it
        val config = mind.userConfig.shapeConfig
        val (strokeColors, strokeColorIndex) = config.strokeColors to config.strokeColorIndex
        val count = rule.onNodeWithTag("shape_colors").onChildren().fetchSemanticsNodes().size
        rule.onNodeWithTag("shape_colors").onChildAt(2).performClick()
        rule.onNodeWithText("Add").performClick()
        rule.waitForIdle()
        assertEquals(count + 1, rule.onNodeWithTag("shape_colors").onChildren().fetchSemanticsNodes().size)
        assertEquals(count + 1, config.strokeColors.size) // kept in the settings the row is read from
        config.strokeColors = strokeColors
        config.strokeColorIndex = strokeColorIndex
        mind.userConfig.apply()
        mind.setMode("select")
    }
}
