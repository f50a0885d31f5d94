package com.dalneren.mind

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalneren.utils.ComposeContext
import menu.MindFileManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent
import org.junit.Assert.assertEquals

/** The program's start: Robolectric launches the launcher activity and a PNG of its screen is written. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * The empty rule starts no activity. Robolectric builds MainActivity and the rule finds its
     * Compose content.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The program starts on the bookshelf, which lists a map the shelf holds by its name. */
    @Test
    fun startsOnTheBookshelfListingItsMaps() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        // MindFileManager.instance is shared, so maps made here stay on the shelf for later tests.
        manager.createMap(manager.defaultParent(), "Trip plan", true)

        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup() must leave MainActivity.instance pointing at this activity, not one from an
        // earlier test.
        assertSame(activity, MainActivity.instance)
        rule.onNodeWithTag("bookshelf").assertExists()
        rule.onNodeWithText("Trip plan").assertExists()
        // A non-empty PNG shows PixelCopy rendered the window. The file goes under screenshot.dir.
        assertTrue(writeScreenPng(activity, "start").length() > 0)
    }

    /** A tap on a map's cell on the bookshelf opens it on the map screen. */
    @Test
    fun tappingAMapOnTheShelfOpensIt() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val book = manager.createMap(manager.defaultParent(), "Garden", true)

        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A cell's tag is "map_item_" followed by the book's id.
        rule.onNodeWithTag("map_item_${book.id}").performClick()
        rule.onNodeWithTag("board").assertExists()
    }

    /** Going back with no screen in the history lands on the bookshelf. */
    @Test
    fun backWithAnEmptyHistoryShowsTheBookshelf() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        // BookshelfEvent.back with no history. After start the screen must have been replaced by
        // bookshelf.
        AppGlobals.currentScreen = BookshelfEvent.back
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithTag("bookshelf").assertExists()
        assertEquals(BookshelfEvent.bookshelf, AppGlobals.currentScreen)
    }

    /** The bookshelf's rate entry asks in the pop dialog over the app; its cancel button closes it. */
    @Test
    fun rateEntryShowsThePopDialogItsCancelCloses() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (a guide left by an earlier test would take a tap)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithText("Rate and review").performClick()
        // The dialog text embeds the entry's label after "Rate ", hence the substring match. After
        // Cancel no such node may remain.
        rule.onNodeWithText("Rate Rate and review", substring = true).assertExists()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Rate Rate and review", substring = true).assertDoesNotExist()
    }
}
