package app.ui.editor

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.mindmap.ui.CardStyle
import app.mindmap.ui.ClipboardManager2
import app.mindmap.ui.Mind
import app.resources.BackgroundType
import app.resources.Card
import com.dalneren.utils.painter
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme
import kotlin.math.roundToInt

// The parts of the map's context menus (BoardMenuKt) that it names and nothing else declares.

/** Pixels per dp: the board menu is raised by 50 dp of them while its bottom drag hint shows. */
val hazeFactor: Float get() = defaultUITheme.density

/**
 * The layer behind the board menu: with showShadow it dims the whole window around the menu
 * (drawn from the menu's own place, which takes no room).
 */
@Composable
fun GlobalBackground(showShadow: Boolean) {
    if (!showShadow) return
    var origin by remember { mutableStateOf(Offset.Zero) }
    Canvas(Modifier.onGloballyPositioned { origin = it.positionInWindow() }) {
        val window = screenSize
        if (window.width.isFinite()) {
            drawRect(Color.Black.copy(alpha = 0.1f), topLeft = -origin, size = Size(window.width, window.height))
        }
    }
}

/** The blank-board menu laid out for a wide screen: its entries at the point the menu was opened on. */
@Composable
fun LandscapeBoardMenuContent(mind: Mind, onDismissRequest: () -> Unit) {
    val at = mind.popupState.position.value ?: Offset.Zero
    PortraitBoradMenuContent(
        mind, onDismissRequest, at.x, at.y, remember { mutableStateOf(0f) },
        remember { mutableStateOf(false) }, remember { mutableStateOf(0f) }, remember { mutableStateOf(true) }
    )
}

/**
 * The blank-board menu as a column (BoardContentMenuBody) for the point targetXpx, targetYpx,
 * moved by bottomMenuOffset pixels (plus clickOffset on a first show); its entries take taps once
 * hasShowed is set.
 */
@Composable
fun PortraitBoradMenuContent(
    mind: Mind,
    onDismissRequest: () -> Unit,
    targetXpx: Float,
    targetYpx: Float,
    bottomMenuOffset: MutableState<Float>,
    first: MutableState<Boolean>,
    clickOffset: MutableState<Float>,
    hasShowed: MutableState<Boolean>,
) {
    val height = remember { mutableStateOf(0f) }
    val width = remember { mutableStateOf(0f) }
    // nothing locks the page's cards yet (its toggle is not in the tree)
    val cardsLocked = remember { mutableStateOf(false) }
    val expand = remember { mutableStateOf(false) }
    Box(Modifier.offset {
        IntOffset(0, (bottomMenuOffset.value + if (first.value) clickOffset.value else 0f).roundToInt())
    }) {
        BoardContentMenuBody(height, width, mind, onDismissRequest, targetXpx, targetYpx, cardsLocked, expand, hasShowed)
    }
}

/** The page's background patterns (BoardBackgroundStylePicker), the selected one marked; title above them when given. */
@Composable
fun BoardBgSettingTemplate(
    selected: BackgroundType,
    onSelected: (BackgroundType) -> Unit,
    title: String?,
    padding: Dp,
) {
    Column(Modifier.padding(padding)) {
        if (title != null) PrimaryText(title)
        BoardBackgroundStylePicker(selected, onSelected)
    }
}

/** The card styles as a list; a tap on one hands it to onClick. footer follows the list. */
@Composable
fun ItemList(
    mind: Mind,
    styles: List<CardStyle>,
    listState: LazyListState,
    onClick: (CardStyle) -> Unit,
    footer: @Composable () -> Unit,
) {
    LazyColumn(state = listState) {
        items(styles) { style ->
            PopupItem(style.name.ifEmpty { style.card.getText() }, vertical = true) { onClick(style) }
        }
    }
    footer()
}

/** The map point under the screen point x, y of the open page. */
private fun mapPoint(mind: Mind, x: Float, y: Float): Offset {
    val t = mind.currentTransformation()
    return Offset((t.offsetX + x) / t.scaleX, (t.offsetY + y) / t.scaleY)
}

/** The board menu's style list: inserts a card of the tapped style at the menu's point, then closes the list and the menu. */
class ListAction(
    private val mind: Mind,
    private val targetXpx: Float,
    private val targetYpx: Float,
    private val dismissAfterAction: () -> Unit,
    private val expanded: MutableState<Boolean>,
) : (CardStyle) -> Unit {
    override fun invoke(style: CardStyle) {
        val at = mapPoint(mind, targetXpx, targetYpx)
        mind.addCard(at.x, at.y, "")?.let {
            style.applyStyle(it, false, false, false)
            mind.editCard(it, null)
        }
        expanded.value = false
        dismissAfterAction()
    }
}

/** The board menu's "paste card": the copied card(s) as cards of their own at the menu's point. */
class PasteCardAction(
    private val targetXpx: Float,
    private val targetYpx: Float,
    private val mind: Mind,
    private val dismissAfterAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val at = mapPoint(mind, targetXpx, targetYpx)
        ClipboardManager2.pasteClipboard(mind, null, at.x, at.y)
        dismissAfterAction()
    }
}

/** The board menu's "paste": what the card clipboard holds, at the menu's point. */
typealias PasteAction2 = PasteCardAction

/** The board menu's "add link card": a card at the menu's point linked to the create-link card. */
class AddLinkAction(
    private val targetXpx: Float,
    private val targetYpx: Float,
    private val mind: Mind,
    private val dismissAfterAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val at = mapPoint(mind, targetXpx, targetYpx)
        addLinkCardAt(mind, at.x, at.y)
        dismissAfterAction()
    }
}

/** The content menu's icon popup: the icons to mark the picked contents with (a card holds no icon). */
@Composable
fun ResourceImagePopupResourcePopup(
    mind: Mind,
    iconType: MutableState<Int?>,
    content: MutableState<Boolean>,
    popupShowing: MutableState<Boolean>,
    card: Card,
) {
    Row {
        listOf(Icons.Same, Icons.Up, Icons.Left, Icons.Down, Icons.Right).forEachIndexed { index, icon ->
            PureIcon(icon.painter(), {
                iconType.value = index
                mind.selection.items.forEach { it.setStyle(index) }
                content.value = true
                mind.markModified()
                mind.refresh()
            })
        }
    }
}

/** The content menu's colour popup: colours the picked contents, or the card when none is picked. */
@Composable
fun ResourceContentTypePopupResourcePopup(
    mind: Mind,
    selectedColor: MutableState<Int>,
    content: MutableState<Boolean>,
    popupShowing: MutableState<Boolean>,
    card: Card,
) {
    ColorPicker(
        initialColor = selectedColor.value,
        onSelectedForegroundColor = { color ->
            selectedColor.value = color
            val items = mind.selection.items
            if (items.isEmpty()) card.color = color else items.forEach { it.setColor(color) }
            content.value = true
            mind.markModified()
            mind.refresh()
        },
    )
}
