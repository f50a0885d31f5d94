/*
 * Renders the board's context menu as a column of actions and keeps the surrounding box sized to
 * that column. The column reports its pixel size into local states, the outer box uses them to fix
 * its height and width, and it reports its own size back into the caller's height and width
 * states, which also size a transparent overlay drawn on top. Each item runs an action on the mind
 * model or flips a shared state, then most call dismissAfterAction. Which items appear, and
 * whether they are enabled, follows from the mind's mode, the clipboard, the lock state, the
 * platform and the current page.
 */
package app.ui.editor

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalneren.utils.Utils
import com.dalneren.utils.UtilsString
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.string
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px2dp
import com.dalneren.utils.view.viewBackground

import app.screen.SelectionAction
import app.layout.Direction
import app.mindmap.ui.CardContent
import app.mindmap.ui.CardsType
import app.mindmap.ui.ClipboardManager2
import app.mindmap.ui.Mind
import app.mindmap.ui.CardStyleConfig
import app.resources.Res
import app.resources.navigationDefaults
import app.resources.materialDefaults
import app.resources.bottomSheetDefaults
import app.resources.sheetDefaults
import app.resources.selectionDefaults
import app.resources.pageActionDefaults
import app.resources.iconDefaults
import app.resources.layoutDefaults
import app.resources.textFieldDefaults
import app.resources.textScrollDefaults

/**
 * Body of the board context menu.
 *
 * Measures its own content so the surrounding box can size and animate to it, and lists card, clipboard, layout and
 * page actions that delegate to the mind model.
 */
@Composable
fun BoardContentMenuBody(
    heightDpState: MutableState<Float>,
    maxWidthDpState: MutableState<Float>,
    mind: Mind,
    dismissAfterAction: () -> Unit,
    targetXpx: Float,
    targetYpx: Float,
    cardsLockedState: MutableState<Boolean>,
    isExpandState: MutableState<Boolean>,
    unSelectClickedState: MutableState<Boolean>
) {
    // Pixel size of the inner column, written by its onSizeChanged. Both start at 0 until the
    // first measurement arrives.
    val contentWidthPxState = remember { mutableStateOf(0f) }
    val contentHeightPxState = remember { mutableStateOf(0f) }
    // The height is pinned to the measured content only while it is smaller than heightDpState.
    // For example, content at 300 against a stored 400 gives 300.px2dp, while content at 500
    // against 400 leaves the height unspecified. heightIn still caps it at menuMaxSize. The width
    // follows the same rule against maxWidthDpState. animateContentSize animates each change, and
    // clipToBounds keeps overflowing content inside the box while it resizes.
    var contentModifier = Modifier.viewBackground(
        elevation = defaultUITheme.dialogShadowElevation * 0,
        radius = defaultUITheme.radius * 2
    )
        .height(if (contentHeightPxState.value < heightDpState.value) contentHeightPxState.value.px2dp else Dp.Unspecified)
        .width(if (contentWidthPxState.value < maxWidthDpState.value) contentWidthPxState.value.px2dp else Dp.Unspecified)
        .heightIn(max = menuMaxSize.height.px2dp)
        .clip(RoundedCornerShape(defaultUITheme.radius * 2))
        .animateContentSize()
        .clipToBounds()
        .onSizeChanged { size ->
            heightDpState.value = size.height.toFloat()
            // Stores this box's own measured pixel size in the caller's states. These values feed
            // the comparisons above on the next composition and size the overlay box below.
            maxWidthDpState.value = size.width.toFloat()
        }

    // Holds the menu column and then the overlay, which is placed after it and so covers the same
    // area.
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = contentModifier
    ) {
        // IntrinsicSize.Max gives every child the width of the widest item. The size callback is
        // what drives the outer box's fixed height and width.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .onSizeChanged { size -> contentWidthPxState.value = size.width.toFloat(); contentHeightPxState.value = size.height.toFloat() }
                .padding(vertical = defaultUITheme.padding * 1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The selection entry is left out when the mind is already in "selection" mode.
            if (mind.mode != "selection") Row(modifier = Modifier.padding(1.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The action object is remembered with mind and dismissAfterAction as keys, so it
                // is rebuilt only when one of them changes.
                ContextMenuItem(
                    UtilsString.selection(),
                    onClick = remember(mind, dismissAfterAction) { SelectionAction(mind, dismissAfterAction) }
                )
            }
            Row(modifier = Modifier.padding(1.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                ContextMenuItem(
                    UtilsString.insert_card(),
                    onClick = remember(targetXpx, targetYpx, mind, dismissAfterAction) {
                        // Inserts a card at the menu's target pixel position.
                        AddCardAction(targetXpx, targetYpx, mind, dismissAfterAction)
                    }
                )
            }
            // Local open or closed flag for the inline list under the next item. It is lost when
            // this menu leaves composition.
            val expanded = remember { mutableStateOf(false) }
            Column(modifier = Modifier.padding(1.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ContextMenuItem(
                    Res.string.navigationDefaults.string(),
                    onClick = { expanded.value = !expanded.value }
                )
                // While open, the list is shown in a fixed 230 by 80 dp box.
                if (expanded.value) {
                    Box(modifier = Modifier.width(230.dp).height(80.dp), contentAlignment = Alignment.TopStart) {
                        val cardStyles = CardStyleConfig.default.styles
                        val listState = rememberLazyListState()
                        val action = remember(mind, targetXpx, targetYpx, dismissAfterAction) {
                            // ListAction receives the same expanded state object, so it is not
                            // among the remember keys.
                            ListAction(mind, targetXpx, targetYpx, dismissAfterAction, expanded)
                        }
                        // The trailing lambda passed to ItemList is empty.
                        ItemList(mind, cardStyles, listState, action) {}
                    }
                }
            }

            // Card pasting is offered only for a clipboard entry of kind "card" holding a
            // CardContent, or kind "cards" holding a CardsType. A null clipboard makes both checks
            // false.
            if ((ClipboardManager2.clipboard?.kind == "card" && ClipboardManager2.clipboard?.value is CardContent) ||
                (ClipboardManager2.clipboard?.kind == "cards"  && ClipboardManager2.clipboard?.value is CardsType )) {
                Row(modifier = Modifier.padding(1.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    ContextMenuItem(
                        UtilsString.paste_card(),
                        onClick = remember(dismissAfterAction, mind, targetXpx, targetYpx) {
                            PasteCardAction(targetXpx, targetYpx, mind, dismissAfterAction)
                        }
                    )
                }
            }
            // The general paste entry is shown whatever the clipboard holds.
            ContextMenuItem(
                UtilsString.paste(),
                onClick = remember(dismissAfterAction, mind, targetXpx, targetYpx) {
                    PasteAction2(targetXpx, targetYpx, mind, dismissAfterAction)
                }
            )
            BaseDivider(modifier = Modifier.padding(vertical = defaultUITheme.padding / 2))
            // Both auto-adjust entries call the same mind method, and the second one passes
            // compact = 1.
            ContextMenuItem(
                UtilsString.auto_adjust_card(),
                onClick = { mind.autoAdjustCard(); dismissAfterAction() }
            )
            ContextMenuItem(
                UtilsString.auto_adjust_card_compact(),
                onClick = { mind.autoAdjustCard(compact = 1); dismissAfterAction() }
            )
            // True when the current page exists and none of its cards is visible.
            val hidden = mind.currentPage()?.collectItems()?.all { it.hidden } ?: false
            BaseDivider(modifier = Modifier.padding(vertical = defaultUITheme.padding / 2))
            // Enabled only when cards are not locked and some card on the current page has shrink
            // set, or is horizontal with shrink2 set. With no current page it stays disabled.
            // Clicking it calls deleteSelected.
            ContextMenuItem(
                Res.string.materialDefaults.string(), isEnabled =
                !cardsLockedState.value && (mind.currentPage()?.collectItems()?.let { allCards -> allCards.any { card ->
                    card.shrink || (card.direction == Direction.Horizontal && card.shrink2)
                } } ?: false),
                onClick = { mind.deleteSelected(); dismissAfterAction() }
            )
            // Label and action both follow hidden: showAll when hidden is true, otherwise clear.
            // Because all returns true on an empty list, a page with no cards counts as hidden and
            // offers showAll.
            ContextMenuItem(
                "${if (hidden) Res.string.bottomSheetDefaults.string() else Res.string.sheetDefaults.string()}",
                isEnabled = !cardsLockedState.value,
                onClick = { if (hidden) mind.showAll() else mind.clear(); dismissAfterAction() }
            )
            // Like the next entry, it is disabled while cardsLockedState is true.
            ContextMenuItem(
                Res.string.selectionDefaults.string(),
                isEnabled = !cardsLockedState.value,
                onClick = { mind.rename(); dismissAfterAction() }
            )
            ContextMenuItem(
                Res.string.pageActionDefaults.string(),
                isEnabled = !cardsLockedState.value,
                onClick = { mind.applyPageAction(); dismissAfterAction() }
            )

            BaseDivider()
            // Shown in bold by merging a bold weight into the current text style.
            ContextMenuItem(
                Res.string.iconDefaults.string(),
                style = LocalTextStyle.current.merge(SpanStyle(fontWeight = FontWeight.Bold)),
                onClick = { mind.edit(); dismissAfterAction() }
            )
            // The label reflects isExpandState before the click. The click flips that state and
            // then dismisses the menu.
            ContextMenuItem(
                if (isExpandState.value) Res.string.layoutDefaults.string() else Res.string.textFieldDefaults.string(),
                style = LocalTextStyle.current.merge(SpanStyle(fontWeight = FontWeight.Bold)),
                onClick = { isExpandState.value = !isExpandState.value; dismissAfterAction() }
            )

            // Only on desktop or iOS.
            if (Utils.isDesktop() || Utils.isIOS()) {
                // A missing page or missing info counts as version 0, so the reset entry shows for
                // versions up to 1.
                if ((mind.currentPage()?.info?.version ?: 0) <= 1) {
                    ContextMenuItem(
                        Res.string.textScrollDefaults.string(),
                        style = LocalTextStyle.current.merge(SpanStyle(fontWeight = FontWeight.Bold)),
                        onClick = { mind.reset(); dismissAfterAction() }
                    )
                }
            }
            // The link-card entry appears only when the mind has a non-null rootCardName.
            if (mind.rootCardName != null) {
                Row(modifier = Modifier.padding(1.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    ContextMenuItem(
                        UtilsString.add_link_card(),
                        onClick = remember(dismissAfterAction, mind, targetXpx, targetYpx) {
                            // Adds the link card at the same target pixel position used by insert
                            // and paste.
                            AddLinkAction(targetXpx, targetYpx, mind, dismissAfterAction)
                        }
                    )
                }
            }
            // end column
        }
        // Empty overlay matching the measured menu size; taps on it are consumed without ripple.
        Box(
            modifier = Modifier
                .noRippleClickable(!unSelectClickedState.value) {}
                .width(maxWidthDpState.value.px2dp)
                .height(heightDpState.value.px2dp),
            contentAlignment = Alignment.TopStart
        ) {
        }
        // end box
    }
}
