/*
 * Builds the app-wide Compose theme and the helpers that read from it. ComposeTheme replaces the
 * global DefaultUITheme whenever it composes, tells ThemeChangedListener listeners when the dark
 * flag changes, wraps content in a MaterialTheme, and writes the root box's measured size back
 * into DefaultUITheme before launching onResize. The unit conversions, backgrounds, dividers,
 * spacers and dialog sizing modifiers all read density, colors and sizes from that same global, so
 * their values follow whichever theme ComposeTheme last installed. unit2sp measures a reference
 * text once and caches the result as fontSizeScale.
 */
package com.dalneren.utils.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.defaultFontFamily
import com.dalneren.utils.canvas.drawRoundRect
import com.dalneren.utils.canvas.setShadow
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideDialog
import com.dalneren.utils.dialog.PopDialog
import com.dalneren.utils.dialog.noFilledButton
import com.dalneren.utils.misc.TextUtils
import com.dalneren.utils.misc.safeList
import kotlinx.coroutines.launch
import unnamed.OneTimeContent
import unnamed.OneTimeContentState

//////////////////////////////////////////////////////////////
/// Theme
//////////////////////////////////////////////////////////////

val Float.unit2sp: TextUnit
    get() {
        // A negative fontSizeScale means the scale has not been derived yet. Once it is set,
        // whether measured or a fallback of 2.0, it is never measured again. A missing
        // textMeasurer on the first call therefore fixes the scale at 2.0 for good.
        if (fontSizeScale < 0) {
            // measure a reference text once to derive the scale from layout units to sp
            val text = AnnotatedString("ABC")

            DefaultUITheme.textMeasurer?.let {
                // The reference style is 15 sp divided by density and doubled, using the default
                // font family. For example, at density 2.0 this is 15 / 2 * 2 = 15 sp.
                val size = TextStyle.Default
                    .merge(SpanStyle(fontSize = 15f.sp / DefaultUITheme.density * 2f))
                    .merge(fontFamily = defaultFontFamily)
                val result = it.measure(
                    text = text,
                    style = size,
                    overflow = TextOverflow.Clip,
                    constraints = Constraints(maxWidth = 200),
                    density = DefaultUITheme.fontDensity,
                    fontFamilyResolver = TextUtils.createSystemFontFamilyResolver(ComposeContext.context),
                )
                if (result != null) {
                    val textWidth = result.getLineRight(0)
                    val textHeight = result.getLineBottom(0)
                    XLog.dbg("lineWidth=$textWidth, lineHeight=$textHeight")

                    // empirical: size 15 results in height of 39 on android and 35 on ioT:
                    fontSizeScale = if (Utils.isAndroid()) 39f / textHeight * 2.0f
                    else 35f / textHeight * 2.0f
                    XLog.dbg("fontSizeScale=$fontSizeScale, fontScale=${DefaultUITheme.fontScale}, fontDensity=${DefaultUITheme.fontDensity}, density=${DefaultUITheme.density}, localFontScale=${DefaultUITheme.localFontScale}")
                } else {
                    fontSizeScale = 2.0f
                }
            } ?: run {
                fontSizeScale = 2.0f
            }
        }
        // Result is the value in sp, times the cached scale, divided by density. For example, 10f
        // with scale 2.0 at density 2.5 gives 10 * 2 / 2.5 = 8 sp.
        return (this.sp * fontSizeScale) / DefaultUITheme.density
    }

/**
 * Starts at the sentinel -1, so unit2sp measures on first use. Setting this back to a negative
 * value makes the next unit2sp call measure again.
 */
var fontSizeScale = -1.0f

/**
 * Cache for unit2spOld, with the same negative "not yet derived" sentinel.
 */
var fontSizeScaleOld = -1.0f

/**
 * Same derivation as unit2sp, with two differences: the reference style does not merge
 * defaultFontFamily, and the target height is 35 on every platform instead of depending on
 * Utils.isAndroid().
 */
val Float.unit2spOld: TextUnit
    get() {
        if (fontSizeScaleOld < 0) {
            // measure a reference text once to derive the scale from layout units to sp
            val text = AnnotatedString("ABC")

            DefaultUITheme.textMeasurer?.let {
                val size = TextStyle.Default.merge(SpanStyle(fontSize = 15f.sp / DefaultUITheme.density * 2f))
                val result = it.measure(
                    text = text,
                    style = size,
                    overflow = TextOverflow.Clip,
                    constraints = Constraints(maxWidth = 200),
                    density = DefaultUITheme.fontDensity,
                    fontFamilyResolver = TextUtils.createSystemFontFamilyResolver(ComposeContext.context),
                )
                if (result != null) {
                    val textHeight = result.getLineBottom(0)

                    fontSizeScaleOld = 35f / textHeight * 2.0f
                    XLog.dbg("fontSizeScaleOld=$fontSizeScaleOld, fontScale=${DefaultUITheme.fontScale}, fontDensity=${DefaultUITheme.fontDensity}, density=${DefaultUITheme.density}, localFontScale=${DefaultUITheme.localFontScale}")
                } else {
                    fontSizeScaleOld = 2.0f
                }
            } ?: run {
                fontSizeScaleOld = 2.0f
            }
        }
        return (this.sp * fontSizeScaleOld) / DefaultUITheme.density
    }

/**
 * Global theme that nearly everything in this file reads. ComposeTheme reassigns it, so any value
 * read from it before ComposeTheme runs comes from this initial DefaultTheme().
 */
var DefaultUITheme: DefaultTheme = DefaultTheme()

/**
 * Top-level properties initialise once, in file order, so both palettes take their colors from the
 * initial DefaultTheme(). Later reassignments of DefaultUITheme do not change them.
 */
private val DarkColorPalette = darkColors(
    primary = DefaultUITheme.darkPrimaryColor,
    primaryVariant = DefaultUITheme.darkPrimaryColor,
    secondary = DefaultUITheme.darkSecondaryColor
)

private val LightColorPalette = lightColors(
    primary = DefaultUITheme.lightPrimaryColor,
    primaryVariant = DefaultUITheme.lightPrimaryColor,
    secondary = DefaultUITheme.lightSecondaryColor
)

/**
 * Last dark flag seen by ComposeTheme. Because it starts false, a first composition in light mode
 * notifies no listeners, while a first composition in dark mode does.
 */
private var isDarkTheme = false // [App] and System checks for dark theme. App may differ from System

/**
 * The state starts with the receiver's current width and height. Each value received from
 * resizeChannel then re-reads both; the received value itself is ignored. LaunchedEffect(Unit)
 * starts this loop once per call site and cancels it when the call leaves composition.
 */
@Composable
fun DefaultTheme.collectWindowSizeAsState(): State<Size> {
    val windowSize = remember {
        mutableStateOf(Size(width, height))
    }
    LaunchedEffect(Unit) {
        // Uses the predefined 'resizeChannel' in the default theme as an event
        // stream.
        resizeChannel.receive()
        while(true) {
            windowSize.value = Size(width, height)
            resizeChannel.receive()
        }
    }
    return windowSize
}

/**
 * Works the same way as collectWindowSizeAsState, but it reads orientation from the global
 * DefaultUITheme, not from the receiver.
 */
@Composable
fun DefaultTheme.collectOrientionAsState(): State<Orientation> {
    val orientation = remember {
        mutableStateOf(DefaultUITheme.orientation)
    }
    LaunchedEffect(Unit) {
        // Uses the predefined 'resizeChannel' in the default theme as an event
        // stream.
        resizeChannel.receive()
        while(true) {
            orientation.value = DefaultUITheme.orientation
            resizeChannel.receive()
        }
    }
    return orientation
}

/**
 * Only body1 is overridden. The theme's textSize is a Dp, so it is converted to sp with the
 * current LocalDensity, and the text color follows the isDarkTheme argument.
 */
@Composable
fun DefaultTypography(isDarkTheme: Boolean) = Typography(
    // use defaults for other styles ...
    body1 = TextStyle(
            color = if (isDarkTheme) DefaultUITheme.darkTextColor else DefaultUITheme.lightTextColor,
            fontSize = with(LocalDensity.current) { DefaultUITheme.textSize.toSp() },
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
    ),
)

/**
 * Paints a rounded, tinted background behind body, sized to the Box as measured by onSizeChanged
 * rather than to the Canvas itself.
 */
@Composable
fun PrimaryBackground(body: @Composable () -> Unit) {
    // Both sizes are 0 until the first layout, so the first frame paints an empty rect. Writing
    // them in onSizeChanged triggers a redraw with the measured size.
    var boxWidth by remember { mutableStateOf(0f) }
    var boxHeight by remember { mutableStateOf(0f) }
    Box(
        modifier = Modifier.onSizeChanged {
            boxWidth = it.width.toFloat()
            boxHeight = it.height.toFloat()
        },
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(
            modifier = Modifier,
        ) {
            val canvas = drawContext.canvas
            val shadowColor = 0xFFe0e0e0.toInt().color
            val background = Paint().apply {
                this.color = shadowColor
                this.style = PaintingStyle.Fill
            }
            // Corners use twice the theme radius in px. The shadow blur is 0.3 of the radius in
            // dark mode and 0.5 in light mode. For example, r = 8 px gives corners of 16 px and a
            // shadow of 2.4 or 4 px.
            val r = DefaultUITheme.radius.px
            val shadowRadius = (if (DefaultUITheme.dark) 0.3f else 0.5f) * r
            val rect = Rect(
                left = 0f / 2f,
                top = 0f / 2f,
                right = boxWidth + 0f,
                bottom = boxHeight + 0f,

                )
            // The same Paint draws the same rect three times: a solid base color, then a
            // primary-color gradient from 10% alpha at the top to 20% at the bottom, then a shadow
            // pass.
            background.color = DefaultUITheme.baseBackgroundColor
            canvas.drawRoundRect(rect, 2 * r, 2 * r, background)

            // add gradient
            background.shader = LinearGradientShader(
                from = Offset(0f, 0f),
                to = Offset(0f, boxHeight),
                colors = listOf(
                    DefaultUITheme.primaryColor.copy(alpha = 0.1f),
                    DefaultUITheme.primaryColor.copy(alpha = 0.2f),
                )
            )
            canvas.drawRoundRect(rect, 2 * r, 2 * r, background)

            // shadow pass without gradient
            background.setShadow(shadowRadius, shadowColor.toArgb())
            background.color = shadowColor
            // The Paint is reused, so the gradient shader must be cleared here. Otherwise the
            // shadow pass would paint the gradient again instead of the flat shadow color.
            background.shader = null
            canvas.drawRoundRect(rect, 2 * r, 2 * r, background)
        }
        // body is emitted after the Canvas, so it draws on top of the background.
        body()
    }
}

/**
 * primaryColor defaults to lightPrimaryColor whatever isDarkTheme says. When theme is given, it is
 * installed as-is, and the color and density arguments only affect the fallback DefaultTheme.
 */
@Composable
fun ComposeTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    lightPrimaryColor: Color = DefaultUITheme.lightPrimaryColor,
    darkPrimaryColor: Color = DefaultUITheme.darkPrimaryColor,
    theme: DefaultTheme? = null,
    primaryColor: Color = lightPrimaryColor,
    content: @Composable () -> Unit,
) {
    // content shown only by the first composition that claims it
    val oneTimeState = remember {
        // remember keeps this call's claim result across recompositions, so recomposing the same
        // instance does not try to claim again.
        with(OneTimeContent) { OneTimeContentState().takeIfFirst() }
    }
    oneTimeState?.let {
        OneTimeContent.Content(it)
    }

    val coroutineScope = rememberCoroutineScope()
    
    val density = LocalDensity.current.density
    
    // Runs on every composition of ComposeTheme, before content composes, so children always read
    // the theme built from the current arguments.
    DefaultUITheme = theme ?: DefaultTheme(
        dark = isDarkTheme,
        localFontScale = 1f,
        fontScale = LocalDensity.current.fontScale,
        density = density,
        primaryColor = primaryColor,
        lightPrimaryColor = lightPrimaryColor,
        darkPrimaryColor = darkPrimaryColor,
    )

        // notify listeners when [ComposeTheme] changes theme
        if (com.dalneren.utils.view.isDarkTheme != isDarkTheme) {
            com.dalneren.utils.view.isDarkTheme = isDarkTheme
            // Listeners run synchronously during composition, and only when the flag differs from
            // the last value stored above.
            ThemeChangedListener.listeners.safeList().forEach {
                it.onDarkChanged(isDarkTheme)
            }
        }

        // Colors come from the palettes fixed at file load. Only the medium shape is replaced,
        // rounded with the theme's dialogRadius.
        MaterialTheme(
            colors = if (isDarkTheme) DarkColorPalette else LightColorPalette,
            typography = DefaultTypography(isDarkTheme),
            shapes = MaterialTheme.shapes.copy(
                medium = RoundedCornerShape(DefaultUITheme.dialogRadius),
            ),
            
            ) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The root Box publishes its layout coordinates to Guide and its size to
                // DefaultUITheme. width, height and windowSize update synchronously, while
                // onResize runs in a coroutine from this composition's scope, which is cancelled
                // when ComposeTheme leaves composition.
                Box(
                    modifier = Modifier.onGloballyPositioned {
                        Guide.rootLayout = it
                    }.onSizeChanged {
                        val width = it.width.toFloat()
                        val height = it.height.toFloat()
                        DefaultUITheme.width = width
                        DefaultUITheme.height = height
                        DefaultUITheme.windowSize = Size(width, height)
                        coroutineScope.launch {
                            DefaultUITheme.onResize(width, height)
                        }
                    },
                    contentAlignment = Alignment.TopStart,    // hooks at the top left corner
                ) {
                    // ensures all dialogs are on top of leaf content
                    content()
                    
                    // Emitted after content inside the same Box, so these dialogs draw above it.
                    PopDialog()
                    GuideDialog()
                }
            }
        }
    }

/**
 * Pixels divided by density. For example, 300 px at density 3.0 gives 100 dp.
 */
val Int.px2dp: Dp get() = (this / DefaultUITheme.density).dp

val Float.px2dp: Dp get() = (this / DefaultUITheme.density).dp

/**
 * px2sp and sp2px scale by fontScale, not density, and undo each other. For example, at fontScale
 * 1.5, 15f.px2sp is 10 sp and 10f.sp2px is 15f.
 */
val Float.px2sp: TextUnit get() = sp / DefaultUITheme.fontScale

val Float.sp2px: Float get() = DefaultUITheme.fontScale * this

val Dp.sp: TextUnit get() = DefaultUITheme.dp2sp(this).sp

/**
 * Divides by density, not fontScale. For example, 20f at density 2.0 gives 10 sp.
 */
val Float.dp2sp: TextUnit get() = sp / DefaultUITheme.density

/**
 * The explicit JvmName fixes the name this getter has on the JVM.
 */
@get:JvmName("getPx_0680j_4")
val Dp.px: Float get() = DefaultUITheme.dp2px(this)

/**
 * The button fills the available height, clipped to 2 dp corners with unfilled button colors. Its
 * text is pushed down by the theme padding and centered.
 */
@Composable
fun DialogButton(
    text: String,
    textColor: Color = DefaultUITheme.textColor,
    modifier: Modifier = Modifier,
    textSize: Dp = DefaultUITheme.textSize,
    onClick: () -> Unit,
) {
    Button(
        onClick = { onClick() },
        modifier = modifier.clip(RoundedCornerShape(2.dp)).fillMaxHeight(),
        colors = noFilledButton(DefaultUITheme.dialogButtonColor),
        content = {
            PrimaryText(
                text,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = DefaultUITheme.padding),
                color = textColor,
                textAlign = TextAlign.Center,
                textSize = textSize,
            )
        }
    )
}

@Composable
fun VerticalBaseDivider(
    modifier: Modifier = Modifier,
) {
    // Divider is 0.5 dp thick, in the theme's divider color.
    VerticalDivider(
        modifier = modifier.clip(RoundedCornerShape(2.dp)),
        thickness = 0.5.dp,
        color = DefaultUITheme.dividerColor,
    )
}

@Composable
fun BaseDivider(
    modifier: Modifier = Modifier,
    color: Color? = null,
) {
    // A null color falls back to the theme's divider color.
    HorizontalDivider(
        modifier = modifier.clip(RoundedCornerShape(2.dp)),
        thickness = 0.5.dp,
        color = color ?: DefaultUITheme.dividerColor,
    )
}

@Composable
fun VerticalBaseSpace(
    heightMultiplier: Float = 1f,
) {
    // Height is the theme padding times the multiplier. For example, 8 dp with 1.5 gives 12 dp.
    Spacer(
        modifier = Modifier.height(DefaultUITheme.padding * heightMultiplier)
    )
}

@Composable
fun HorizontalBaseSpace(
    widthMultiplier: Float = 1f,
) {
    // Width is the theme padding times the multiplier. A multiplier of 0 gives a zero-width
    // spacer.
    Spacer(
        modifier = Modifier.width(DefaultUITheme.padding * widthMultiplier)
    )
}

/**
 * The corner radius is six times edgePadding. The shadow is applied before the clip, so it falls
 * outside the clipped shape.
 */
fun Modifier.circleBackground(): Modifier {
    return this
        .shadow(
            elevation = DefaultUITheme.dialogShadowElevation,
            shape = RoundedCornerShape(DefaultUITheme.edgePadding * 6),
        )
        .clip(RoundedCornerShape(DefaultUITheme.edgePadding * 6))
        .background(
            color = DefaultUITheme.dialogBackgroundColor.copy(),
        )
}

/**
 * Same as the parameterless overload, but the dialog background takes the given alpha.
 */
fun Modifier.circleBackground(
    alpha: Float,
): Modifier {
    return this
        .shadow(
            elevation = DefaultUITheme.dialogShadowElevation,
            shape = RoundedCornerShape(DefaultUITheme.edgePadding * 6),
        )
        .clip(RoundedCornerShape(DefaultUITheme.edgePadding * 6))
        .background(
            color = DefaultUITheme.dialogBackgroundColor.copy(alpha = alpha),
        )
}

/**
 * With show false, the modifier is returned unchanged. Null elevation means half the dialog
 * elevation, and null radius means dialogRadius. Dark mode uses the secondary background.
 */
fun Modifier.viewBackground(
    show: Boolean = true,
    elevation: Dp? = null,
    radius: Dp? = null,
): Modifier {
    if (!show) return this
    return this
        .shadow(
            elevation = elevation ?: (DefaultUITheme.dialogShadowElevation/2),
            shape = RoundedCornerShape(radius ?: DefaultUITheme.dialogRadius),
        )
        .clip(RoundedCornerShape(radius ?: DefaultUITheme.dialogRadius))
        .background(
            color = if (DefaultUITheme.dark) DefaultUITheme.secondaryBackgroundColor else DefaultUITheme.baseBackgroundColor,
        )
}

fun Modifier.dialogBackground(): Modifier {
    return this
        .shadow(
            elevation = DefaultUITheme.dialogShadowElevation,
            shape = RoundedCornerShape(DefaultUITheme.dialogRadius),
        )
        .clip(RoundedCornerShape(DefaultUITheme.dialogRadius))
        .background(
            color = DefaultUITheme.dialogBackgroundColor,
        )
}

/**
 * With show false, the modifier is returned unchanged. The fill is the given color, or the theme
 * primary color when color is null.
 */
fun Modifier.buttonBackground(
    show: Boolean = true,
    color: Color? = null,
): Modifier {
    if (!show) return this
    return this
        .shadow(
            elevation = DefaultUITheme.dialogShadowElevation/2,
            shape = RoundedCornerShape(DefaultUITheme.dialogRadius),
        )
        .clip(RoundedCornerShape(DefaultUITheme.dialogRadius))
        .background(
            color = color ?: DefaultUITheme.primaryColor,
        )
}

/**
 * A negative windowSize height means the window is not measured yet, so 90% of the height is used.
 * Under 450 dp the full height is used; otherwise it stays at 90%. For example, 1000 px at density
 * 2.5 is 400 dp, which gives full height. The state refreshes only when the modified element
 * itself changes size.
 */
@Composable
fun Modifier.dialogHeight(): Modifier {
    var windowHeight by remember {
        mutableStateOf(DefaultUITheme.windowSize.height)
    }
    val m = onSizeChanged {
        windowHeight = DefaultUITheme.windowSize.height
    }
    return (if (windowHeight < 0f) {
        // window size not measured yet
        m.fillMaxHeight(0.9f)
    } else {
        when {
            windowHeight.px2dp < 450.dp -> {
                m.fillMaxHeight() // whole screen
            }
            
            windowHeight.px2dp > 700.dp -> {
                m.fillMaxHeight(0.9f)
            }
            
            else -> {
                m.fillMaxHeight(0.9f)
            }
        }
    })
}

/**
 * Width rules: not yet measured or 450 to 700 dp gives 90%, under 450 dp gives the full width, and
 * over 700 dp gives a fixed maxWidth. For example, 1800 px at density 2.0 is 900 dp, which gives
 * 500 dp by default.
 */
@Composable
fun Modifier.dialogWidth(maxWidth: Dp = 500.dp): Modifier {
    var windowWidth by remember {
        mutableStateOf(DefaultUITheme.windowSize.width)
    }
    val m = onSizeChanged {
        windowWidth = DefaultUITheme.windowSize.width
    }
    return (if (windowWidth < 0f) {
        // window size not measured yet
        m.fillMaxWidth(0.9f)
    } else {
        when {
            windowWidth.px2dp < 450.dp -> {
                m.fillMaxWidth() // whole screen
            }
            
            windowWidth.px2dp > 700.dp -> {
                m.width(maxWidth)
            }
            
            else -> {
                m.fillMaxWidth(0.9f)
            }
        }
    })
}

@Composable
fun Modifier.dialogSize(): Modifier {
    // Applies the width rules first, then the height rules.
    return dialogWidth().dialogHeight()
}

val themeChangedListeners = ThemeChangedListener()

/**
 * Returns the receiver unchanged.
 */
fun String.localized(): String = this

/** [localized] in the form that takes the text as its argument. */
@JvmName("localizedText")
fun localized(text: String): String = text.localized()
