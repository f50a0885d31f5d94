package app.mindmap.ui

import app.pen.StrokePoint
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardTableTest {
    /** The card table that ResourceFactory(0) saves is read back by CardTableStore's loader. */
    @Test
    fun cardTableSavedAndLoaded() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        CardTableStore.table = CardTable(3, listOf(StrokePoint(1f, 2f)))
        ResourceFactory(0).invoke()

        CardTableStore.table = CardTable()
        CardTableStore.loader.load()
        assertEquals(3, CardTableStore.table.version)
        assertEquals(listOf(1f to 2f), CardTableStore.table.cards.map { it.x to it.y })
    }
}
