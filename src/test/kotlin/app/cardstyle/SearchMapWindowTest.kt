package app.cardstyle

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.mindmap.ui.Mind
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchMapWindowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The in-map search window, handed the open map as the More drawer's search button would: a
     * word searched lists the card holding it, and a tap on the hit jumps to (selects) that card.
     */
    @Test
    fun searchShowsTheHitAndJumpsToItsCard() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val item = manager.createMap(manager.defaultParent(), "Trip", true)
        val mind = Mind().apply { openEntry(item) }
        val root = mind.addCard(0f, 0f, "Trip")!!
        val child = mind.addCard(parent = root, name = "Book the train")!!
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SearchMapContentWindow(mind, item, mind.currentPage()!!) {}
        }

        compose.onNode(hasSetTextAction()).performTextInput("train")
        compose.onNode(hasSetTextAction()).performImeAction()
        for (i in 0 until 100) {
            if (compose.onAllNodes(androidx.compose.ui.test.hasText("ook the train")).fetchSemanticsNodes().isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(50)
        }
        compose.onNodeWithText("ook the train").performClick()

        assertSame(child, mind.selectedCard)
        assertEquals("train", mind.searchText)
    }
}
