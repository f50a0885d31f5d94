/*
 * Renders one row of a lazy list by index, in a layout fixed by which secondary constructor built
 * it. Type 0 shows a search result through CardResultView. Type 1 shows a clickable card with its
 * own popup menu. The untyped fields action, extra and renderer are cast back in invoke according
 * to type, so each constructor's argument kinds must stay paired with its branch.
 */
package app.cardstyle

import androidx.compose.animation.animateListItem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.mindmap.ui.CardStyle
import app.mindmap.ui.Mind
import app.resources.Card
import app.search.CardEntry
import app.search.SearchCardResult
import app.ui.editor.CardContainer
import app.ui.editor.DismissPopupAction
import app.ui.editor.HidePopupAction
import app.ui.editor.ItemClickAction
import app.ui.editor.PopupContent
import com.dalneren.utils.dialog.clickEvent
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.defaultUITheme

/**
 * The primary constructor is private, so type is always set together with the matching argument
 * types by one of the two constructors below.
 */
internal class LazyItemsContent private constructor(
    private val type: Int,
    private val items: List<Any?>,
    private val context: Mind,
    private val action: Any?,
    private val extra: Any?,
    private val renderer: Any?
) : @Composable (LazyItemScope, Int, Composer, Int) -> Unit {

    // Card list entries with a popup menu
    constructor(
        items: List<Any?>,
        action: (Card) -> Unit,
        context: Mind,
        extra: List<Card>,
        renderer: (Card) -> Unit
    ) : this(1, items, context, action, extra, renderer)

    // Search result entries
    constructor(
        items: List<Any?>,
        action: CardEntry,
        extra: String,
        renderer: @Composable () -> Unit,
        context: Mind
    ) : this(0, items, context, action, extra, renderer)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Only 0 selects the search-result layout, and any other type value falls through to the
        // card-menu branch.
        if (type == 0) {
            // The element at index must be a SearchCardResult or the cast throws.
            val item = items[index] as SearchCardResult
            CardResultView(
                renderer = renderer as (@Composable () -> Unit),
                modifier = with(scope) {
                    animateListItem()
                        .padding(
                            horizontal = 0.dp,
                            vertical = defaultUITheme.padding / 2
                        )
                },
                context = context,
                entry = action as CardEntry,
                searchCardResult = item,
                description = extra as String,
            )
        } else {
            // In this branch items hold CardStyle, while the menu callbacks work with Card.
            val card = items[index] as CardStyle
            // Remembered per row, menuExpanded is shared by the popup's visibility, its dismiss
            // action and PopupContent, so any of them can close the menu.
            val menuExpanded = remember { mutableStateOf(false) }
            // Keying on card and action rebuilds the click handler when either changes instead of
            // keeping one bound to an old card.
            val openMenu = remember(card, action) {  ItemClickAction(action as (Card) -> Unit, card) }
            val closeMenu = remember { HidePopupAction(menuExpanded) }
            // showMenu only sets menuExpanded to true, and that opens the popup below.
            val showMenu = remember { { menuExpanded.value = true } }
            Box(
                modifier = with(scope) {
                    animateListItem()
                        .clickEvent(openMenu, showMenu)
                }
            ) {
                CardContainer(
                    contextGroup = context,
                    card = card
                )
            }
            // Reading menuExpanded.value here makes the popup recompose whenever the state flips.
            PopupView(
                popupData = PopupState(visible = menuExpanded.value),
                onDismissRequest = remember { DismissPopupAction(menuExpanded) },
            ) {
                // Here extra is the card list offered in the menu, and renderer is the callback
                // run with the chosen card.
                PopupContent(
                    items = extra as List<Card>,
                    item = card,
                    onItemClicked = renderer as (Card) -> Unit,
                    scaffoldState = menuExpanded
                )
            }
        }
    }
}
