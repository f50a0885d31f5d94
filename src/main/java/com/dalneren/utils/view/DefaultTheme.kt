package com.dalneren.utils.view

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel

/**
 * The look of the whole UI: colors, sizes and the window size. [ComposeTheme] builds a new one on
 * every composition from the dark flag, the density and the primary color; the colors that depend
 * on the dark flag are picked once, when the theme is built.
 */
class DefaultTheme(
    val dark: Boolean = false,
    val localFontScale: Float = 1f,
    val fontScale: Float = 1f,
    val density: Float = 2f,
    primaryColor: Color = Color(0xFF3D7EF5),
    val lightPrimaryColor: Color = Color(0xFF3D7EF5),
    val darkPrimaryColor: Color = Color(0xFF5A93F7),
) {
    val lightSecondaryColor = Color(0xFF26A69A)
    val darkSecondaryColor = Color(0xFF4DB6AC)
    /**
     * The JvmName pins the getter's JVM name, which a value-class type like Color would otherwise
     * mangle. Renaming it changes what compiled callers link to.
     */
    @get:JvmName("getLightTextColor_0d7_KjU")
    val lightTextColor = Color(0xFF202124)
    val darkTextColor = Color(0xFFE8EAED)

    /**
     * In dark mode darkPrimaryColor replaces the primaryColor argument. In light mode the argument
     * is used and lightPrimaryColor is not.
     */
    val primaryColor: Color = if (dark) darkPrimaryColor else primaryColor
    val appDefaultColor = lightPrimaryColor
    /** A primary color this light can't be seen on a white background. */
    val primaryColorCloseToWhite = primaryColor.luminance() > 0.8f

    val textColor = if (dark) darkTextColor else lightTextColor
    val secondaryTextColor = if (dark) Color(0xFFB0B3B8) else Color(0xFF5F6368)
    val disabledTextColor = if (dark) Color(0xFF6F7378) else Color(0xFFA0A4A8)
    @get:JvmName("getBaseButtonTextColor_0d7_KjU")
    val baseButtonTextColor = Color.White
    val iconColor = if (dark) Color(0xFFD0D3D8) else Color(0xFF44474C)
    val disableIconColor = if (dark) Color(0xFF5F6368) else Color(0xFFBDC1C6)
    val linkColor = if (dark) Color(0xFF8AB4F8) else Color(0xFF1A73E8)
    @get:JvmName("getErrorColor_0d7_KjU")
    val errorColor = Color(0xFFE53935)
    val warningColor = Color(0xFFFB8C00)
    val successColor = Color(0xFF43A047)

    val baseBackgroundColor = if (dark) Color(0xFF202124) else Color(0xFFFFFFFF)
    val baseBackground2Color = if (dark) Color(0xFF2A2B2E) else Color(0xFFF5F6F8)
    val secondaryBackgroundColor = if (dark) Color(0xFF303134) else Color(0xFFF1F3F4)
    val dialogBackgroundColor = if (dark) Color(0xFF2D2E31) else Color(0xFFFFFFFF)
    val dialogButtonColor = if (dark) Color(0xFF3C4043) else Color(0xFFF1F3F4)
    val dividerColor = if (dark) Color(0xFF3C4043) else Color(0xFFE0E0E0)
    /**
     * The same colour as dividerColor, so both follow the dark flag together.
     */
    val lineColor = dividerColor
    val shadowColor = if (dark) Color(0x66000000) else Color(0x33000000)
    /** Dark mode shows pictures with inverted colors. */
    val enableInvertColor = true

    /**
     * Pinned JVM getter name for a Dp, which is a value class like Color.
     */
    @get:JvmName("getPadding_D9Ej5fM")
    val padding: Dp = 4.dp
    val edgePadding: Dp = 2.dp
    val scenePadding: Dp = 16.dp
    val iconPadding: Dp = 8.dp
    @get:JvmName("getIconSize_D9Ej5fM")
    val iconSize: Dp = 24.dp
    val topToolbarHeight: Dp = 48.dp
    val radius: Dp = 4.dp
    val largeRadius: Dp = 16.dp
    val dialogRadius: Dp = 12.dp
    val shadowRadius: Dp = 8.dp
    val dialogShadowElevation: Dp = 8.dp
    val lineWidth: Dp = 1.dp
    val textSize: Dp = 15.dp
    val textSecondarySize: Dp = 13.dp
    val titleTextSize: Dp = 18.dp

    /**
     * A corner radius of twice radius: 8 dp with radius at 4 dp.
     */
    val backgroudShape: Shape = RoundedCornerShape(radius * 2)
    val defaultRoundedCornerShape: Shape = RoundedCornerShape(radius)

    val defaultAnimatedDuration = 300L
    val animationSpec: AnimationSpec<Float> =
        spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessLow)
    val animationSpecNoBounce: AnimationSpec<Float> =
        spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)

    /** Density that text is measured with: the screen density and the user's font scale. */
    val fontDensity: Density = Density(density, fontScale * localFontScale)
    var textMeasurer: TextMeasurer? = null

    // the size of the themed window in pixels, negative until it is measured
    var width = -1f
    var height = -1f
    /**
     * This is built once from the -1 values. Assigning width or height later leaves it as it was.
     */
    var windowSize = Size(width, height)
    /**
     * Equal sides count as horizontal, so the unmeasured -1 by -1 window is horizontal.
     */
    val orientation: Orientation
        get() = if (width >= height) Orientation.Horizontal else Orientation.Vertical

    /** Tells the collectors of the window size that it changed. */
    val resizeChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Collectors get only a signal, not the sizes. Because the channel is conflated, send never
     * suspends, and several resizes before a read arrive as one.
     */
    suspend fun onResize(width: Float, height: Float) {
        resizeChannel.send(Unit)
    }

    /**
     * 24 dp at density 2 gives 48 px.
     */
    fun dp2px(dp: Dp): Float = dp.value * density

    /**
     * Divides by fontScale only, not localFontScale: 15 dp at fontScale 1.5 gives 10.
     */
    fun dp2sp(dp: Dp): Float = dp.value / fontScale
    // The width of the dividers between the map screen's tabs
    val dividerWidth: Dp = 0.5.dp
}

/**
 * A getter, so each read goes to DefaultUITheme anew instead of keeping the theme from the first
 * read.
 */
val defaultUITheme: DefaultTheme get() = DefaultUITheme

@JvmName("getPx_dp")
fun Dp.getPx(): Float = px
