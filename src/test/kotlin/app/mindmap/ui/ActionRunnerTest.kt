package app.mindmap.ui

import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActionRunnerTest {
    /** ActionRunner's insert puts a new card in the selected card's slot and the selected card under it. */
    @Test
    fun cardInsertedAboveTheSelection() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Week")!!
        val (monday, tuesday, friday) = listOf("Monday", "Tuesday", "Friday").map { mind.addCard(parent = root, name = it)!! }
        mind.selectCard(tuesday)

        ActionRunner(mind, 1).invoke()
        val insert = mind.selectedCard()!!
        assertEquals(listOf(monday, insert, friday), root.children)
        assertEquals(listOf(tuesday), insert.children)
        assertEquals(listOf(insert), tuesday.parents)
    }
}
