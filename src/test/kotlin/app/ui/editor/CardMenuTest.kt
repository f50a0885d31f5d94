package app.ui.editor

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The card menu's add entries, composed with the Mind and selected card as CardMenuContent hands them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun showMenu(mind: Mind, card: Card) {
        mind.selectCard(card)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column {
                CardMenuContentBody(
                    false, mind, card, mutableStateOf(0f), {}, mutableStateOf(false), mutableStateOf(false),
                    mutableStateOf<String?>(""), mutableStateOf(card), mutableStateOf(false), mutableStateOf(0f),
                    mutableStateOf(false), mutableStateOf(false), mutableStateOf(false), mutableStateOf(false),
                )
            }
        }
    }

    private fun newMind(): Mind {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        return Mind.BoardActions.create().apply { setup() }
    }

    /** "Add card next level" adds a child to the card the menu is for. */
    @Test
    fun nextLevelAddsAChild() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Plan")!!
        showMenu(mind, root)
        compose.onNodeWithTag("CardMenu_add_card_next_level").performClick()
        assertEquals(listOf(mind.selectedCard()), root.children)
    }

    /** "Add card same level" adds a sibling below the card. */
    @Test
    fun sameLevelAddsASiblingBelow() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Week")!!
        val monday = mind.addCard(parent = root, name = "Monday")!!
        showMenu(mind, monday)
        compose.onNodeWithTag("CardMenu_add_card_same_level").performClick()
        assertEquals(listOf(monday, mind.selectedCard()), root.children)
    }

    /** "Add card parent level" puts a new card between the card and its parent. */
    @Test
    fun parentLevelAddsACardBetween() {
        val mind = newMind()
        val root = mind.addCard(0f, 0f, "Trip")!!
        val tickets = mind.addCard(parent = root, name = "Tickets")!!
        showMenu(mind, tickets)
        compose.onNodeWithTag("CardMenu_add_card_parent_level").performClick()
        val middle = mind.selectedCard()!!
        assertEquals(listOf(middle), root.children)
        assertEquals(listOf(tickets), middle.children)
    }
}
