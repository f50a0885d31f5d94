/*
 * Draws one entry of a lazy list of items as a rounded row. The row holds the item's name, a
 * remove icon and an optional divider. A first click selects the item. A second click on the
 * selected item sets showState and requests focus, which swaps the name for an inline text editor.
 * Losing focus or the editor's callback clears showState and swaps it back. editState follows
 * whether the editor is in composition. The remove icon fades in on hover or selection.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateListItem
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.mindmap.ui.Mind
import com.dalneren.utils.painter
import com.dalneren.utils.view.BasicTextEdtior
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.getDefaultUITheme
import com.dalneren.utils.view.getPx
import effects.itemEffect
import menu.BookItem
import resources.removeIcon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun LazyItemScope.ItemsIndexedContent(
    items: List<BookItem>,
    mind: Mind,
    focusManager: FocusManager,
    scope: CoroutineScope,
    selected: MutableState<BookItem?>,
    listState: MutableState<List<BookItem>>,
    widthState: MutableState<Dp>,
    focusRequester: FocusRequester,
    showState: MutableState<Boolean>,
    editState: MutableState<Boolean>,
    originIndexState: MutableState<Int>,
    sharedScope: SharedTransitionScope,
    onIconClick: (BookItem) -> Unit,
    animScope: AnimatedVisibilityScope,
    textState: MutableState<TextState>,
    indexState: MutableState<Int>,
    index: Int
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // True while the pointer hovers or this item is the selected one; reading selected.value
    // inside derivedStateOf makes a selection change update it.
    val hoverState = remember { derivedStateOf { isHovered || selected.value == items[index] } }

    // Duration in milliseconds of the icon's fade.
    val delay = 200
    val targetAlpha = if (hoverState.value) 1f else 0f
    // Moves between 0 and 1 over 200 ms whenever hoverState flips; only the remove icon's alpha
    // uses it.
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(delay)
    )

    val theme = getDefaultUITheme()
    val padding = theme.padding
    val gradientEndValue = theme.baseBackgroundColor
    val gradientStartValue = Color.Transparent
    // Start of the gradient, at 90% of the toolbar height in pixels.
    val gradientStartY = (getPx(theme.topToolbarHeight) * .9f)
    val gradientColors = listOf(gradientEndValue, gradientEndValue)

    // Each color list holds two equal colors, so the brush paints a flat fill: baseBackgroundColor
    // for the selected item, transparent for the rest.
    val backgroundBrush = Brush.verticalGradient(
        colors = if (selected.value == items[index]) gradientColors else listOf(
            gradientStartValue,
            gradientStartValue
        ),
        startY = gradientStartY,
    )
    // All four corners use the same 15.dp radius.
    val radius = 15.dp
    val cornerShape = RoundedCornerShape(
        CornerSize(radius),
        CornerSize(radius),
        CornerSize(radius),
        CornerSize(radius),
    )
    // Modifier order matters here. The outer paddings come before background, so they sit outside
    // the highlight: the first item gets leading space and the last gets trailing space. The width
    // is 1.5 icon sizes plus widthState, so a 24.dp icon and 112.dp give 148.dp. The inner start
    // padding and the click area lie inside the highlight. indication is null, so there is no
    // ripple; the interactionSource only feeds hover tracking.
    Row(
        modifier = animateListItem()
            // outer padding only before the first and after the last item
            .padding(start = padding * (if (index == 0) 1 else 0))
            .padding(end = padding * (if (index == listState.value.size - 1) 1 else 0))
            .width(theme.iconSize * 1.5f + widthState.value)
            .background(backgroundBrush, cornerShape)
            .padding(start = padding)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (selected.value == items[index]) {
                        // A second click on the already selected item opens the editor.
                        showState.value = true
                        // Focus is requested from a launched coroutine, so it runs after this
                        // handler returns rather than while the row still shows the label.
                        scope.launch { focusRequester.requestFocus() }
                    } else {
                        // Clearing focus first makes an editor open elsewhere lose focus, and its
                        // focus callback then resets showState.
                        focusManager.clearFocus()
                        selected.value = items[index]
                    }
                }
            )
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Only the selected item shows the editor while showState is set, so the other rows keep
        // their labels even though showState is shared.
        if (showState.value && selected.value == items[index]) {
            // Runs once when the editor enters composition; the disposal below undoes it when the
            // editor leaves, so editState tracks the editor's presence.
            LaunchedEffect(Unit) {
                editState.value = true
            }

            DisposableEffect(Unit) {

                onDispose {
                    editState.value = false

                }
            }

            val value = textState.value
            // Replaces the focus callback on the shared TextState at each composition, so losing
            // focus closes the editor.
            value.onFocusChanged = { focused, _ ->
                if (!focused) {
                    showState.value = false
                }
            }

            BasicTextEdtior(
                value = value,
                modifier = with(sharedScope) {
                    // Both branches use the same shared-element key. The key ends in "_name" when
                    // this item's id matches the map open in mind.session, and in "_name_x2"
                    // otherwise. skipToLookaheadSize keeps the lookahead size during the
                    // transition.
                    Modifier
                        .fillMaxHeight()
                        .width(widthState.value)
                        .onFocusChanged { }
                        .focusRequester(focusRequester)
                        .wrapContentSize(
                            Alignment.CenterStart,

                            )
                        .itemEffect()
                        .padding(start = padding)
                        .skipToLookaheadSize()
                        .sharedElement(
                            rememberSharedContentState(
                                if (mind.session.map.id() == items[index].id) "map${items[index].id}_name"
                                else "map${items[index].id}_name_x2"
                            ),
                            animScope
                        )
                },

                ) {
                // The editor's trailing callback also closes the editor.
                showState.value = false
            }


        } else {
            // Shows the item's name on one line with an ellipsis, in the primary color when
            // selected and the text color otherwise.
            PrimaryText(
                text = items[index].info.name.toString(),
                modifier = with(sharedScope) {
                    Modifier
                        .fillMaxHeight()
                        .width(widthState.value)
                        .wrapContentSize(Alignment.CenterStart)
                        .padding(start = padding)
                        .itemEffect()
                        .sharedElement(
                            rememberSharedContentState(
                                if (mind.session.map.id() == items[index].id) "map${items[index].id}_name"
                                else "map${items[index].id}_name_x2"
                            ),
                            animScope
                        )
                },
                color = if(selected.value == (items[index])) getDefaultUITheme().primaryColor else getDefaultUITheme().textColor,
                overflow =  TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
        // The icon always stays in the layout; only its alpha changes, so the row keeps the same
        // layout whether or not the icon shows.
        PureIcon(
            painter(removeIcon()),
            {
                // Hands the item back to the caller to act on.
                onIconClick(items[index])
            },
            modifier = Modifier
                .alpha(
                    alpha = alpha
                )
                .padding( end = padding * 2 )
        )

        // divider between unselected neighbours
        if (index != listState.value.size - 1 && index + 1 != indexState.value && selected.value != items[index]) {
            // Drawn after every item except the last, the selected item and the item just before
            // indexState; with indexState 3, item 2 gets no divider.
            Spacer(
                Modifier
                    .background(theme.dividerColor)
                    .width(theme.dividerWidth)
                    .height(theme.topToolbarHeight * 0.5f)
            )
        }

    }

}
