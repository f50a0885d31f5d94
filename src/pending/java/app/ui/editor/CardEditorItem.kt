/*
 * Renders one row of a tree-style card editor inside a lazy list, for the entry at a given index
 * of `items`. The constructor receives state holders and a coroutine scope that every row shares.
 * `invoke` then remembers per-row state and hands those holders to effect objects that run as the
 * blocks of `LaunchedEffect` and `DisposableEffect`. The row draws an indentation canvas, then a
 * link marker if the card has children, the card text unless it is hidden, the card image when
 * image bytes exist, and a menu while the card is selected.
 */
package app.ui.editor

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.animateListItem
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.dalneren.utils.Utils
import com.dalneren.utils.animator.ViewFadeScaleAnimatedVisibility
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px2dp
import com.dalneren.utils.view.sp2px
import com.dalneren.utils.view.unit2sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.min
import app.dialog.CardItem
import app.mindmap.ui.Mind
import mind.MindNode
import app.resources.Card
import richtext.rememberRichTextState

/**
 * Content of one row of the tree editor list: draws the card at [index] of [items].
 */
class CardEditorItem (
    val items: List<CardItem>,
    val tree: Mind,
    val selectedState: MutableState<Mind?>,
    val editingState: MutableState<Mind?>,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val focusedState: MutableState<*>,
    val hoverState: MutableState<Card?>,
    val pendingState: MutableState<Mind?>,
    val menuState: MutableState<Card?>,
    val toggleState: MutableState<Card?>,
    val contentState: MutableState<Card?>,
    val visibleState: MutableState<Int>,
    ) {

    /**
     * Composes the row for `items[index]`, so `index` must be in range or the lookup throws. Each
     * remembered value without keys lives as long as this item stays in composition. Later changes
     * to the item's fields do not reset these values.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val item = items[index]
        // The `scope` parameter (a `LazyItemScope`) shadows the property of the same name, so the
        // constructor's `CoroutineScope` is captured here under another name.
        val coroutineScope = this.scope

        // `animateListItem` comes from the lazy item scope, so the row animates when it appears,
        // disappears or moves.
        Row(modifier = scope.animateListItem()) {
            // Both actions are created once per row and keep references to the shared selection
            // and editing states.
            val onSelect = remember { SelectCardAction(selectedState, editingState) }
            val onDeselect = remember { ClearSelectionAction(selectedState, editingState) }

            val level = item.level
            val card = item.card

            val richTextState = rememberRichTextState()
            val textState = remember { TextState() }

            val isEditing = remember { mutableStateOf( false)}  // set to true if card is selected for editing
            val focusRequester = remember { FocusRequester()}   // for text field if card is selected for editing

            // Image state
            val hideImage = remember{ mutableStateOf(false) }
            val isHover = remember{ mutableStateOf(false) }
            // Filled by `CardTextEditor`, which receives it along with `fontSizePx` and
            // `textLayout`.
            val heightPx = remember{ mutableStateOf( IntSize.Zero) }
            val fontSizePx = remember{ mutableStateOf< TextUnit?>(null) }
            val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
            // Starts at -1, and `ResetOptionEffect` runs again whenever `item` changes.
            val dropDownSelectedOption = remember{mutableStateOf(-1)}

            val focusManager = LocalFocusManager.current

            // Seeded from `item.indexVisible` only on first composition. `CardMenu` receives it
            // and it drives the arrow rotation below, which is 90 degrees when true and 0 when
            // false.
            val visible = remember{ mutableStateOf(item.indexVisible)}
            // rotation of the expansion arrow
            val rotation = animateFloatAsState(if(visible.value)90f else 0f)

            val lineIndex = remember { mutableStateOf(-1) }
            val lineStyle = remember { mutableStateOf(card.node.lineStyle) }
            val lastEdit = remember { mutableStateOf(0L) }
            val text = remember { mutableStateOf("") }
            val isDirty = remember { mutableStateOf(false) }
            // Snapshot of the tree's selected card at first composition. It is handed to the focus
            // handler, and the marker colour compares against it.
            val selectedCard = remember { mutableStateOf(tree.selectedCard()) }
            // Wrapped in a state holder so that the text loading and selection effects share the
            // same handler instance.
            val focusHandler = remember {
                mutableStateOf(
                    CardFocusHandler(item, richTextState, coroutineScope, isHover, focusManager, selectedCard,
                        listState, focusedState, hoverState)
                )
            }
            val lastUpdate = remember { mutableStateOf(0L) }
            val isLoaded = remember { mutableStateOf(false) }

            // Keyed on `Unit`, so the effect runs once per entry into composition. If `card` or
            // `richTextState` change, the block object is recreated, but the effect does not
            // restart.
            LaunchedEffect(Unit, remember(card, richTextState) {
                LoadCardTextEffect(card, richTextState, lastUpdate, focusHandler, text, hideImage)
            })
            // Restarts, and is disposed first, only when `tree` changes.
            DisposableEffect(tree, remember(richTextState, card, tree) {
                ObserveSelectionEffect(richTextState, card, tree, isDirty, focusHandler)
            })
            LaunchedEffect(item, remember { ResetOptionEffect(dropDownSelectedOption) })

            // Measured from the text row's size, then used as the height of both indentation
            // canvases.
            val rowHeight = remember { mutableStateOf(0.dp) }
            val imageHeightDp = remember { mutableStateOf(0.dp) }
            val textHeight = remember { mutableStateOf(0.dp) }

            // yOffset and text height
            val yOffset = remember{ mutableStateOf(0.0f)}
            val finalHeight = remember {mutableStateOf(0f)}

            // the item may carry its own scale; cards without links are shown at half size in the compact layout
            val scale = remember {
                // Uses `item.scale` when it is set. Otherwise, in the compact layout with no links
                // the value is 0.5, and 1 in every other case. For example, a null `item.scale`,
                // compact layout and empty links give 0.5.
                mutableStateOf(
                    item.scale ?:
                    if (isCompactLayout() && card.node.links.isEmpty()) 0.5f else 1f
                )
            }

            // Computed once. With scale 0.5 and `card.width` 300 it is 150, and it does not follow
            // later scale changes.
            val zoomWidth = remember { mutableStateOf(scale.value * card.width) }

            // logical card width
            val cardWidth = remember{ mutableStateOf ( card.width) }

            // Relaunches whenever the editor selection or the text value changes, so text sync
            // runs after each edit or cursor move.
            LaunchedEffect(richTextState.selection, text.value,
                remember(richTextState, card, tree, coroutineScope, listState) {
                    SyncCardTextEffect(isLoaded, lastUpdate, richTextState, card, tree, textLayout, fontSizePx,
                        cardWidth, text, isDirty, dropDownSelectedOption, coroutineScope, pendingState, menuState,
                        listState, lastEdit, lineStyle)
                })

            // Reassigned on every recomposition. The launch moves the focus request out of the
            // caller's stack onto the row's coroutine scope.
            item.onEdit = {
                coroutineScope.launch {
                    isEditing.value = true
                    focusRequester.requestFocus()
                }
            }

            // card font size
            val fontSize = remember{mutableStateOf( min(scale.value * (card.fontSize * 1f), 25f).unit2sp)}

            // dynamic zoomed card width
            val zoomWidthPx = card.width * scale.value
            val node = card.node

            // Reads `scale`, so anything reading `scaleFactor` is recomposed when the scale
            // changes.
            val scaleFactor = remember { derivedStateOf { scale.value } }

            // Relaunched each time `scale.value` changes, which hands the new scale to
            // `StoreScaleEffect` with the item.
            LaunchedEffect(scale.value, remember(item) { StoreScaleEffect(item, scale) })

            // vertical space taken by the node image
            val imageOffset = if (node.links.isEmpty()) 0f else node.bitmap().height * scaleFactor.value

            Box (contentAlignment = Alignment.TopStart) {
                // canvas for the mind map drawings
                Box(contentAlignment = Alignment.CenterStart) {
                    // Its width is `indent` times (level − 1), so a level-1 card gets zero width
                    // and a level-3 card gets two indents. `LevelLinesPainter` is rebuilt only
                    // when `level` changes.
                    Canvas(
                        modifier = Modifier.animateContentSize()
                            .width(MindNode.indent * (level - 1).toFloat())
                            .height(rowHeight.value)
                            .clipToBounds(),
                        onDraw = remember(level) { LevelLinesPainter(level) }
                    )
                }
                // card text
                Row (
                    modifier = Modifier.animateContentSize()
                        .padding(start = defaultUITheme.padding / 2)
                        .onSizeChanged { rowHeight.value = it.height.toFloat().px2dp }
                ) {
                    // Height of the text in pixels, written by `MeasureTextHeightEffect` whenever
                    // the text layout or font size changes. The link marker uses it as its height.
                    val textHeightPx = remember { mutableStateOf(0f) }
                    LaunchedEffect(textLayout.value, fontSize.value,
                        remember { MeasureTextHeightEffect(textLayout, fontSize, textHeightPx) })

                    Box(contentAlignment = Alignment.CenterStart) {
                        // Same size as the painted canvas above but with an empty draw block. It
                        // reserves the indentation width inside the text row, so the text starts
                        // after the indent.
                        Canvas(
                            modifier = Modifier.animateContentSize()
                                .width(MindNode.indent * (level - 1).toFloat())
                                .height(rowHeight.value)
                                .clipToBounds()
                        ) {
                        }
                    }

                    // The marker appears only for cards with children. It uses the primary colour
                    // when this card equals `selectedCard.value` and the secondary text colour
                    // otherwise.
                    if (card.children.isNotEmpty()) {
                        val markerColor = if (card == selectedCard.value) defaultUITheme.primaryColor
                            else defaultUITheme.secondaryTextColor
                        // Clicking the marker toggles expansion through the tree. The x offset is
                        // always zero because `0.dp * 0.4f` is zero. The y offset is the theme
                        // padding plus the scaled font size in pixels, converted to dp.
                        LinkMarker(
                            linkMarkerSize,
                            markerColor,
                            Modifier
                                .width(MindNode.indent)
                                .height(textHeightPx.value.px2dp)
                                .offset(0.dp * 0.4f,
                                    defaultUITheme.padding + (scale.value * fontSize.value.value.sp2px).px2dp),
                            { tree.toggleExpanded(card) }
                        )
                    }

                    // `weight(1f)` gives the text and image column all the width left after the
                    // indentation and the marker.
                    Column(
                        modifier = Modifier
                            .padding(start = 0.dp)
                            .weight(1f)
                    ) {

                        // Select text colors based on card color selection
                        val textColor = Utils.calculateContrastingColor(card.color).getColor()
                        // The handle uses the colour that contrasts with the card colour, and the
                        // selection background is that colour at 37% alpha.
                        val textSelectionColors = TextSelectionColors(
                            handleColor = textColor,
                            backgroundColor = textColor.copy(alpha = 0.37f),
                        )

                        // When `hideText` is set, no text editor is composed, but the image below
                        // still shows.
                        if (!card.hideText) {
                            CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                                // text field for the card label
                                CardTextEditor(item, card, isEditing, toggleState, scale, zoomWidth, cardWidth,
                                    finalHeight, yOffset, textHeight, tree, lineStyle, scaleFactor, listState,
                                    focusRequester, onSelect, richTextState, textState, coroutineScope, onDeselect,
                                    isHover, focusedState, contentState, pendingState, dropDownSelectedOption,
                                    heightPx, fontSizePx, textLayout, isDirty)
                            }
                        }

                        // ImageContent from bitmap
                        val bytes = remember(card) { mutableStateOf(card.image) }
                        // Remembered without keys and written by `LoadCardImageEffect`.
                        val imageHeight = remember { mutableStateOf(0f) }
                        // Relaunched when `cardWidth` changes. `bytes` is re-seeded from
                        // `card.image` whenever the card changes.
                        LaunchedEffect(cardWidth.value, remember(card, bytes, tree, zoomWidthPx, imageOffset) {
                            LoadCardImageEffect(card, tree, zoomWidthPx, imageOffset, imageHeight, bytes)
                        })
                        // The image block is composed only while `bytes` is non-null.
                        bytes.value?.let {
                            val imageHeightPx = remember { mutableStateOf(0f) }
                            Box (modifier = Modifier
                                .fillMaxWidth(),
                                contentAlignment = Alignment.TopStart){
                                // The width is the scaled card width, and `FillWidth` derives the
                                // height from it. The measured height is stored in pixels and in
                                // dp. Clicking the image selects this card in the tree.
                                Image(
                                    bitmap = it,
                                    modifier = Modifier
                                        .width((card.width * scale.value).px2dp)
                                        .onSizeChanged { size ->
                                            imageHeightPx.value = size.height.toFloat()
                                            imageHeightDp.value = size.height.toFloat().px2dp
                                        }
                                        .clickable { tree.select(card) },
                                    contentDescription = "",
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                        }

                    }

                    // `CardMenu` is shown with a fade and scale animation while
                    // `card.isSelected()` is true. It receives the `rotation` and `visible` states
                    // so it can drive the expansion arrow.
                    ViewFadeScaleAnimatedVisibility(card.isSelected()) {
                        CardMenu(item, tree, coroutineScope, listState, rotation, visible, hoverState, focusedState,
                            visibleState)
                    }
                }
            }
        }
    }

}
