package com.dalneren.utils.view

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.dialog.composeGuideConfig
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The colour picker as the board menu composes it: a tap on the wheel's rim picks that hue. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorPickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tapOnTheWheelPicksTheHueThere() {
        // a guide an earlier map test showed (the summary button's) stays up over any later screen and takes the tap
        composeGuideConfig.value = GuideConfig()
        val picked = mutableListOf<Int>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ComposeTheme(isDarkTheme = false) {
                ColorPicker(
                    initialColor = 0xFFFFFFFF.toInt(),
                    showProgress = false,
                    noInput = false,
                    onSelectedForegroundColor = { picked += it },
                    onSelectedContentColor = {},
                )
            }
        }
        // the rim's right end is hue 0 at full saturation: red
        compose.onNodeWithTag("colorWheel").performTouchInput { click(Offset(width - 2f, height / 2f)) }
        compose.waitForIdle()
        val c = picked.last()
        assertTrue("picked ${Integer.toHexString(c)}", (c shr 16 and 0xFF) > 0xF0 && (c shr 8 and 0xFF) < 0x20 && (c and 0xFF) < 0x20)
    }
}
