package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mindmap.ui.Mind
import com.dalneren.utils.view.ShadowBackground
import com.dalneren.utils.view.defaultUITheme

/**
 * An overlay on a shadow background that displays a ViewFromTop of the [Mind] model.
 *
 * @param model          The [Mind] model containing hierarchy data.
 * @param showOverlay    A [MutableState] controlling the visibility of this overlay.
 * @param selectedItem   A [MutableState] holding the currently selected item.
 * @param toolbarVisible A [MutableState] controlling toolbar visibility.
 */
@Composable
fun AnimatedVisibilityScope.ViewFromTopOverlay(
    model: Mind,
    showOverlay: MutableState<Boolean>,
    selectedItem: MutableState<Item?>,
    toolbarVisible: MutableState<Boolean>
) {

    // The content sits inside a padded dialog-coloured column on the shadow background, with outer
    // padding twice the inner padding.
    ShadowBackground {
        Column(
            modifier = Modifier.padding(defaultUITheme.padding * 4f)
                .background(defaultUITheme.dialogBackgroundColor)
                .padding(defaultUITheme.padding * 2f)
        ) {
            // A click closes the overlay, shows the toolbar and selects the item, then expands
            // every parent and the item itself so it is visible in the menu.
            ViewFromTop(
                model,
                expandMenu = { false },
                onClick = { item: Item ->
                    // bring menu item to view
                    showOverlay.value = false
                    toolbarVisible.value = true
                    selectedItem.value = item
                    // expand path to item in menu
                    parentsOf(item).forEach { it.isExpanded = true }
                    item.isExpanded = true
                },
                longClick = DoNothing
            )
            val scrollState = rememberScrollState()
            // Keyed on a constant, so the row is scrolled back to the start once when the overlay
            // enters composition, not on every recomposition.
            LaunchedEffect(true) {
                scrollState.scrollTo(0)
            }
            Row(
                modifier = Modifier.padding(top = defaultUITheme.padding * 2f)
                    .horizontalScroll(scrollState),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These anchors are laid out in one horizontally scrollable row, so adding more
                // only lengthens the scroll rather than wrapping.
                Anchor.Thumbnails(model)
                Anchor.Shape(model)
                Anchor.Strokes(model)
                Anchor.FontSize(model)
                Anchor.TextColor(model)
                Anchor.Connections(model)
            }
        }
    }
}
