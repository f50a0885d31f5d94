package com.dalneren.mind

import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The program's start: Robolectric launches the launcher activity and a PNG of its screen is written. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @Test
    fun startsAndShowsItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(activity, MainActivity.instance)
        assertSame(activity, ComposeContext.context)
        assertTrue(writeScreenPng(activity, "start").length() > 0)
    }
}
