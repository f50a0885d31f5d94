package app.screen

import androidx.compose.runtime.mutableStateOf
import app.mindmap.ui.Mind
import app.resources.Res
import app.resources.defaultMapName
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import menu.BookItem
import menu.MindFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddMindmapMenuTest {
    /** The "+" menu's new-map entry closes the popup and puts the new map, selected, first on the shelf. */
    @Test
    fun newMapEntryCreatesAMapOnTheShelf() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val popup = mutableStateOf(true)
        val selected = mutableStateOf<BookItem?>(null)
        PenSelectAction(popup, Mind().apply { setup() }, selected).invoke()
        val deadline = System.currentTimeMillis() + 10_000
        while (selected.value == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertFalse(popup.value)
        val manager = MindFileManager.instance
        assertEquals(selected.value, manager.itemsOf(manager.defaultParent()).first())
        assertEquals(stringBlock(Res.string.defaultMapName), selected.value!!.mapInfo.title)
    }
}
