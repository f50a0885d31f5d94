@file:OptIn(InternalResourceApi::class)

package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.mindmap.ui.Mind
import app.resources.CardLink
import app.resources.CardLinkLineStyle
import app.screen.IconButton
import app.screen.iconSize
import com.dalneren.utils.painter
import com.dalneren.utils.view.defaultUITheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Icons are found by file name under the generated resources path, so a renamed drawable fails
 * only when it is loaded, not at compile time.
 */
private fun linkDrawable(name: String) =
    DrawableResource("drawable:$name", setOf(ResourceItem(setOf(), "composeResources/mindmap.composeapp.generated.resources/drawable/$name.xml", -1, -1)))

/**
 * Built once on first use. The list order is the order of the style buttons.
 */
private val styleIcons by lazy {
    listOf(
        CardLinkLineStyle.line to linkDrawable("linkline_line"),
        CardLinkLineStyle.brokenLine to linkDrawable("link_brokenline"),
        CardLinkLineStyle.curve to linkDrawable("level_line_curve"),
    )
}

private val lockIcon by lazy { linkDrawable("linkline_lock") }

/**
 * The link toolbar's row: the colour circle with its picker popup (LinkLineColorPopupContent), the
 * line styles (straight, broken, curve) and the lock that keeps the line's end points where they
 * are (boundPosition). Each change goes to the selected link line ([selectedCardDescription]) and
 * is drawn (a style change through CardLink.changeType, undoably), or, with none selected, to the
 * link tool's defaults for the next line. [isRaw],
 * [hasArrow] and [linkFlag] are handed in as well; the first commit shows no control for them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AnimatedVisibilityScope.LinkLineToolbarContent(
    mind: Mind,
    selectedCardDescription: MutableState<CardLink?>,
    isRaw: MutableState<Boolean>,
    style: MutableState<CardLinkLineStyle?>,
    color: MutableState<Int>,
    colorPickerOpen: MutableState<Boolean>,
    hasArrow: MutableState<Boolean>,
    linkFlag: MutableState<Boolean>,
    boundPosition: MutableState<Boolean>,
) {
    val tool = mind.manager.linkTool
    // A 0.8 button with 0.1 padding on each side fills exactly one iconSize: 0.1 + 0.8 + 0.1 =
    // 1.0.
    val buttonSize = iconSize * 0.8f
    val padding = iconSize * 0.1f
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.testTag("link_color").padding(padding)) {
            // The popup is remembered per mind; the states it is given are captured on that first
            // build.
            val popup = remember(mind) { LinkLineColorPopupContent(mind, color, colorPickerOpen, selectedCardDescription) }
            with(popup) { Content() }
        }
        styleIcons.forEach { (lineStyle, icon) ->
            IconButton(
                painter(icon),
                {
                    // The style state is set before either branch, so the row marks the choice in
                    // both cases.
                    style.value = lineStyle
                    val link = selectedCardDescription.value
                    if (link != null) {
                        // With a link selected, only that link changes; the tool's defaults stay
                        // as they were.
                        link.changeType(lineStyle, mind)
                    } else {
                        tool.defaultStyle = lineStyle
                    }
                },
                Modifier.testTag("link_style_$lineStyle").padding(padding),
                if (style.value == lineStyle) defaultUITheme.primaryColor else defaultUITheme.iconColor,
                size = buttonSize,
            )
        }
        IconButton(
            painter(lockIcon),
            {
                // The lock flips the shared state first, and either branch then takes the new
                // value.
                boundPosition.value = !boundPosition.value
                val link = selectedCardDescription.value
                if (link != null) {
                    link.boundPosition = boundPosition.value
                    // Only the link's own bounds are redrawn.
                    mind.invalidate(true, link.getBounds())
                } else {
                    // With no link selected, the lock becomes the default for the next line drawn.
                    tool.defaultBoundPosition = boundPosition.value
                }
            },
            Modifier.testTag("link_lock").padding(padding),
            if (boundPosition.value) defaultUITheme.primaryColor else defaultUITheme.iconColor,
            size = buttonSize,
        )
    }
}
