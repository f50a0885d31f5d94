package com.dalneren.utils.view

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The library's views composed in its theme: a text button shows its text and reports a tap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeViewsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun textButtonInThemeShowsAndClicks() {
        var clicks = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ComposeTheme(isDarkTheme = false) {
                TextButton("Agree") { clicks++ }
            }
        }
        compose.onNodeWithText("Agree").performClick()
        assertEquals(1, clicks)
        assertEquals(false, DefaultUITheme.dark)
    }
}
