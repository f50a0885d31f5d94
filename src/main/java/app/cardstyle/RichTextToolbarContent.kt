/*
 * Composes toolbar controls as bare siblings in the caller's layout, with no wrapping row. Each
 * color button opens its own bottom-anchored popup, driven by a Boolean remembered inside invoke
 * and rebuilt into a PopupState on every recomposition. The style icons pass the shared
 * RichTextState and TextState to helper functions.
 */
package app.cardstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.window.PopupProperties
import app.ui.editor.HighlightColorPopup
import app.ui.editor.TextColorPopup
import app.zalbenix.LazyComposeServices
import app.zalbenix.LazyFoundationServices
import com.dalneren.utils.canvas.ColorUtils
import com.dalneren.utils.painter
import com.dalneren.utils.view.PopupAnchor
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.defaultUITheme
import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * Toolbar row for rich text: two color popups, two style toggles and the done action (onDone),
 * bracketed by padding spacers.
 */
internal class RichTextToolbarContent(
    private val highlighted: Boolean,
    private val richTextState: RichTextState,
    private val textState: TextState,
    private val selected: Boolean,
    private val onDone: () -> Unit,
    private val tintColor: Color,
    private val highlightColor: Color,
) {
    /**
     * Must run inside composition. The remember calls below tie each popup flag to this call site,
     * so the flags survive recomposition but reset when the toolbar leaves composition.
     */
    @Composable
    operator fun invoke() {
        Spacer(modifier = Modifier.size(defaultUITheme.padding))
        val localColorState: MutableState<Boolean> = remember { mutableStateOf(false) }
        Box {
            // Clicking only raises the flag; the popup appears on the next recomposition, when
            // PopupState is rebuilt from it.
            PureIcon(
                painter = LazyComposeServices.textColor.painter(),
                onClick = { localColorState.value = true },
                tint = tintColor,
                color = defaultUITheme.baseBackground2Color,
            )
            // Dismissing clears the same flag; focusable = false keeps the popup from taking input
            // focus.
            PopupView(
                popupState = PopupState(localColorState.value),
                onDismissRequest = { localColorState.value = false },
                anchor = PopupAnchor.Bottom,
                properties = PopupProperties(focusable = false),
            ) {
                TextColorPopup(
                    color = tintColor,
                    toolbarState = richTextState,
                    textState = textState,
                    visibleState = localColorState,
                )
            }
        }
        // A separate flag, so the text-color and highlight popups open and close independently.
        val localInlineColorState: MutableState<Boolean> = remember { mutableStateOf(false) }
        Box {
            // A Transparent or Unspecified highlight falls back to the theme icon color; for
            // example, with a Transparent highlight the text color is compared with iconColor
            // instead.
            val targetColor =
                if (highlightColor != Color.Transparent && highlightColor != Color.Unspecified) highlightColor else defaultUITheme.iconColor
            // Show the text color as a swatch behind the highlight icon unless it is too close to the icon's color
            if (!ColorUtils.isColorCloseToTarget(tintColor.toArgb(), targetColor.toArgb(), 60.0)) {
                // Placed before the icon in the same Box so it renders beneath it; padding after
                // size keeps the color inset within the clipped, icon-sized area.
                Box(
                    modifier =
                        Modifier
                            .clip(defaultUITheme.defaultRoundedCornerShape)
                            .size(defaultUITheme.iconSize)
                            .padding(defaultUITheme.padding)
                            .background(tintColor),
                ) {}
            }
            // Tinted with the raw highlightColor even when it is Transparent, unlike the fallback
            // used for the swatch test.
            PureIcon(
                painter = LazyComposeServices.textBackgroundColor.painter(),
                onClick = { localInlineColorState.value = true },
                tint = highlightColor,
                color = defaultUITheme.baseBackground2Color,
            )
            PopupView(
                popupState = PopupState(localInlineColorState.value),
                onDismissRequest = { localInlineColorState.value = false },
                anchor = PopupAnchor.Bottom,
                properties = PopupProperties(focusable = false),
            ) {
                HighlightColorPopup(
                    color = highlightColor,
                    toolbarState = richTextState,
                    textState = textState,
                    visibleState = localInlineColorState,
                )
            }
        }
        // The click always calls saveOrToggleBuilderProvider; highlighted affects only the tint,
        // not what the click does.
        PureIcon(
            painter = LazyFoundationServices.formatBold.painter(),
            onClick = {
                saveOrToggleBuilderProvider(
                    richTextState = richTextState,
                    textState = textState,
                )
            },
            tint = if (highlighted) defaultUITheme.primaryColor else defaultUITheme.iconColor,
        )
        // Same pattern as bold: selected only tints the icon, and the click delegates to
        // toggleSpanStyleProvider.
        PureIcon(
            painter = LazyFoundationServices.formatStrikethrough.painter(),
            onClick = {
                toggleSpanStyleProvider(
                    richTextState = richTextState,
                    textState = textState,
                )
            },
            tint = if (selected) defaultUITheme.primaryColor else defaultUITheme.iconColor,
        )
        // Calls the caller's onDone directly and passes no tint, unlike the two style icons.
        PureIcon(
            painter = LazyComposeServices.moldCandidatePersistenceContext.painter(),
            onClick = onDone,
            modifier = Modifier,
        )
        // Matches the leading spacer, so both ends of the controls get the same theme padding.
        Spacer(modifier = Modifier.size(defaultUITheme.padding))
    }
}
