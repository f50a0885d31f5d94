package app.ui.editor

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.dialog.CardItem
import app.mindmap.ui.MindListenerHub
import app.resources.Card
import com.dalneren.utils.ComposeContext
import com.mohamedrejeb.richeditor.model.RichTextState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppGlobals

@RunWith(RobolectricTestRunner::class)
class TreeEditorListenerTest {
    /**
     * The outline follows the map: a card selected on the map becomes the outline's current row,
     * and a text change reaches the row's editor only for the row's own card.
     */
    @Test
    fun mapSelectionAndTextReachTheOutlineRow() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Outline", true))
        val first = mind.addCard(0f, 0f, "Milk")!!
        val second = mind.addCard(0f, 200f, "Eggs")!!
        val rows = mutableListOf(CardItem(first), CardItem(second))
        val editor = RichTextState().apply { setText("Milk") }
        val selected = mutableStateOf<Card?>(null)
        val current = mutableStateOf<CardItem?>(null)
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        val listener = TreeEditorListener(
            rows[0], editor, CoroutineScope(Dispatchers.Unconfined), mutableStateOf(false), focus,
            selected, LazyListState(), current, mutableStateOf(rows)
        )
        MindListenerHub.addListener(listener)
        try {
            mind.selectedCard = second
            assertSame(rows[1], current.value)
            assertSame(second, selected.value)

            mind.setCardText(second, "Bread")
            assertEquals("Milk", editor.toText())
            mind.setCardText(first, "Tea")
            assertEquals("Tea", editor.toText())
        } finally {
            MindListenerHub.removeListener(listener)
        }
    }
}
