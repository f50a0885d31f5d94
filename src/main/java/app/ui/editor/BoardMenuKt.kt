/*
 * Builds the Compose popups shown over a mind-map board: a board background editor, the board
 * menu, a scrolling action bar for selected cards, a smaller bar for empty-card context, and a
 * card menu that scrolls horizontally or vertically. The composables seed remembered UI state from
 * Mind, its settings, the current page or the clipboard, and pass user actions to Mind methods,
 * often followed by onDismissRequest. The action bars share one layout: a fixed-height clipped Box
 * whose onSizeChanged stores its pixel size, a scrolling Row of items, and an overlay sized from
 * those pixels that shows arrow icons while the ScrollState can move. shrinkCard toggles a card
 * node's flags, records a ShrinkAction in history and relayouts the mind.
 */
@file:JvmName("BoardMenuKt")

package app.ui.editor

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import action.ShrinkAction
import action.ShrinkActionData
import app.layout.Direction
import app.mindmap.ui.CardContent
import app.mindmap.ui.CardsType
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListener
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.ClipboardManager2
import app.mindmap.ui.copiedStyle
import app.resources.BackgroundType
import app.resources.Card
import app.element.BoardState
import app.resources.Res
import app.resources.board_background_pattern
import app.resources.cancel
import app.resources.collaborate
import app.resources.crop_image
import app.resources.cut
import app.resources.expand_collapse
import app.resources.hide_illustration
import app.resources.ic_arrow_down
import app.resources.icon
import app.resources.open_board
import app.resources.pattern_opacity
import app.resources.pattern_spacing
import app.resources.show_illustration
import com.dalneren.utils.Rect
import com.dalneren.utils.UtilsString
import com.dalneren.utils.XLog
import com.dalneren.utils.animator.ViewFadeScaleAnimatedVisibility
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.AlphaBar
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.PopupAnchor
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.ShadowBackground
import com.dalneren.utils.view.VerticalBaseDivider
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px2dp
import com.dalneren.utils.view.rememberCropImage2State
import com.dalneren.utils.view.viewBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource

/**
 * Edits the current page's board colour and background pattern. Each control updates its local
 * state for display and writes the same value into the page info through updateMapInfo with a
 * copied info; when currentPage() returns null the controls still change locally but nothing is
 * stored.
 */
@Composable
internal fun BoardBackgroundEditor(mind: Mind) {
    val holder = mind.currentPage()
    // 背景类型
    val bgType = remember {
        // The defaults apply only when the page or its info is null; remember has no key, so these
        // values are read once and not re-read if the page changes while the editor stays
        // composed.
        mutableStateOf(holder?.info?.boardBgType ?: BackgroundType.empty)
    }
    // 背景图案间隔
    val bgDis = remember {
        // 55f lies inside the slider's 30f..120f range below, so the thumb starts in range even
        // for a page with no stored interval.
        mutableStateOf(holder?.info?.boardBgInterval ?: 55f)
    }
    // 背景图案透明度
    val bgAlpha = remember {
        mutableStateOf(holder?.info?.boardBgAlpha ?: 0.2f)
    }
    Column(
        modifier = Modifier.widthIn(max = 400.dp)
            .clip(defaultUITheme.defaultRoundedCornerShape)
            .padding(defaultUITheme.padding)
    ) {
        // Only the foreground colour is persisted, as boardColor; the content colour callback is
        // empty. initialColor falls back to opaque white as an ARGB Int.
        ColorPicker(
            initialColor = holder?.info?.boardColor ?: Color.White.toArgb(),
            showProgress = false,
            noInput = false,
            isShowAlphaBar = false,
            modifier = Modifier.animateContentSize(),
            shouldClipColorPickerToCircular = true,
            onSelectedForegroundColor = {
                holder?.updateMapInfo(mind) { info ->
                    info.copy(boardColor = it)
                }
            },
            onSelectedContentColor = {},
        )
        Spacer(Modifier.height(defaultUITheme.padding))
        PrimaryText(
            Res.string.board_background_pattern.string(),
            modifier = Modifier.padding(vertical = 0.dp, horizontal = defaultUITheme.padding),
        )
        // The chooser reads bgType and on change stores the new type both locally, so it redraws
        // with the selection, and in the page info.
        BoardBgSettingTemplate(
            bgType.value,
            {
                bgType.value = it
                holder?.updateMapInfo(mind) { info ->
                    info.copy(boardBgType = it)
                }
            },
            null,
            0.dp,
        )
        // 间隔
        Spacer(Modifier.height(defaultUITheme.padding))
        PrimaryText(Res.string.pattern_spacing.string())
        // onValueChange fires on every drag step, so updateMapInfo runs once per step, not only on
        // release; the values stay within 30f..120f.
        val bgDisValue = bgDis.value
        Slider(
            value = bgDisValue,
            onValueChange = {
                bgDis.value = it
                holder?.updateMapInfo(mind) { info ->
                    info.copy(boardBgInterval = it)
                }
            },
            modifier = Modifier.clip(defaultUITheme.defaultRoundedCornerShape)
                .padding(horizontal = defaultUITheme.padding / 2)
                .padding(bottom = defaultUITheme.padding)
                .height(30.dp)
                .fillMaxWidth(),
            valueRange = 30f..120f,
            colors = SliderDefaults.colors(
                thumbColor = defaultUITheme.primaryColor,
                activeTrackColor = defaultUITheme.primaryColor,
                inactiveTrackColor = defaultUITheme.secondaryTextColor
            )
        )
        // 透明度
        Spacer(Modifier.height(defaultUITheme.padding))
        PrimaryText(Res.string.pattern_opacity.string())
        val bgAlphaValue = bgAlpha.value
        // AlphaBar only takes initialAlpha, so bgAlpha seeds it on first composition and is then
        // updated on each change together with boardBgAlpha.
        AlphaBar(
            initialAlpha = bgAlphaValue,
            modifier = Modifier.padding(horizontal = defaultUITheme.padding / 2)
                .padding(vertical = defaultUITheme.padding * 2),
            onAlphaChanged = { alpha ->
                bgAlpha.value = alpha
                holder?.updateMapInfo(mind) { info ->
                    info.copy(boardBgAlpha = alpha)
                }
            },
        )
    }
}

/**
 * Hosts the board menu inside a shadow background, choosing the landscape layout when
 * settings.horizontalMenu is set and the portrait layout otherwise; only the portrait layout
 * receives the remembered animation and offset states.
 */
@Composable
fun BoardContentMenu(
    mind: Mind, supportWidth: Float, speed: Float, onDismissRequest: () -> Unit
) {
    val clickOffset = remember {
        mutableStateOf(0f)
    }
    val bottomMenuOffset = remember {
        mutableStateOf(0f)
    }
    // 不是首次
    val hasShowed = remember {
        // hasShowed and first start as opposites: on a first showing hasShowed is false and first
        // true; otherwise hasShowed is true and first false from the start.
        mutableStateOf(!mind.settings.isFirstMenuShow)
    }
    // 首次
    val first = remember {
        mutableStateOf(mind.settings.isFirstMenuShow)
    }
    val bottomContentDragLog = remember {
        // Read once from settings; it decides both whether the global shadow is drawn and the
        // portrait menu's vertical offset.
        mutableStateOf(mind.settings.bottomDragLog)
    }
    // Runs once when the menu enters composition: after 700 ms hasShowed becomes true, and after
    // 200 ms more (900 ms in total) first becomes false. For a menu that is not a first showing
    // both assignments leave the values unchanged.
    LaunchedEffect(Unit) {
        delay(700)
        hasShowed.value = true
        delay(200)
        first.value = false
    }
    ShadowBackground {
        // The shadow is drawn only when bottomDragLog was false at the time the menu was composed.
        GlobalBackground(showShadow = !bottomContentDragLog.value)
        if (mind.settings.horizontalMenu) {
            LandscapeBoardMenuContent(mind, onDismissRequest)
        } else {
            // y轴的偏移量
            bottomMenuOffset.value =
                if (bottomContentDragLog.value) -(50.dp.value * hazeFactor) else 0f
            // bottomMenuOffset is written during composition just above: 0f without a drag log,
            // otherwise -50 times hazeFactor, since 50.dp.value is the plain number 50f.
            PortraitBoradMenuContent(
                mind, onDismissRequest, supportWidth, speed, bottomMenuOffset,
                first, clickOffset, hasShowed
            )
        }
    }
}

/**
 * Scrolling action bar for the current selection. A single selected BoardState adds crop and
 * open-board entries, unlocked card selections add collaborate, card selections add an icon entry,
 * and selections with an illustration add a show/hide toggle; colour, move, delete, copy, cut,
 * expand/collapse and cancel are always listed. The icon and colour entries open popups anchored
 * above them, and closing either popup relayouts the mind.
 */
@Composable
fun CardContentMenu(
    mind: Mind,
    card: Card,
    supportWidth: Float, onDismissRequest: () -> Unit
) {
    val colorExpand = remember {
        mutableStateOf(false)
    }
    val selectedColor = remember {
        // Starts from the first selected item's colour, or the card's colour when nothing is
        // selected; it is refreshed from colors each time the colour entry is tapped.
        mutableStateOf(mind.selection.items.firstOrNull()?.color() ?: card.color)
    }
    // Set true when the icon or colour popup opens and false when either is dismissed; both popups
    // also receive it.
    val popupShowing = remember {
        mutableStateOf(false)
    }
    val iconBox = remember {
        mutableStateOf(false)
    }
    val iconType = remember {
        mutableStateOf(mind.selection.items.firstOrNull()?.iconType())
    }
    // 颜色列表
    var colors = mind.selection.items.map { it.color() }
    // Shared with both popups; this function itself never reads or writes it.
    val content = remember { mutableStateOf(false) }
    // Filled by onSizeChanged below: scrollForwardWidth holds the bar's width in pixels and
    // scrollBackWidth its height, which size the arrow overlay and the arrow icons.
    val scrollForwardWidth = remember {
        mutableStateOf(0f)
    }
    val scrollBackWidth = remember {
        mutableStateOf(0f)
    }
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Read during composition, so the arrows below recompose as the scroll position reaches or
    // leaves either end.
    val canScrollForward = scrollState.canScrollForward
    val canScrollBackward = scrollState.canScrollBackward
    var cropState = rememberCropImage2State()
    // Kept current by the listener below rather than by recomposition, so the illustration toggle
    // appears or disappears as the mind changes.
    val isHazeData = remember {
        mutableStateOf(mind.selection.hasIllustration())
    }
    // Held in remember so the same listener instance that is added is later removed.
    val listener = remember {
        mutableStateOf(object : MindListener() {
            override fun onMindChanged(mind: Mind, rect: Rect) {
                isHazeData.value = mind.selection.hasIllustration()
            }
        })
    }
    // Registration happens once after entering composition; removal happens in the
    // DisposableEffect when the menu leaves composition.
    LaunchedEffect(Unit) {
        MindListenerHub.addListener(listener.value)
    }
    DisposableEffect(Unit) {
        onDispose {
            MindListenerHub.removeListener(listener.value)
        }
    }
    Box(
        modifier = Modifier.testTag("CardContentMenu")
            .viewBackground(
                elevation = defaultUITheme.dialogShadowElevation * 2,
                radius = defaultUITheme.dialogRadius * 3
            )
            .clip(RoundedCornerShape(defaultUITheme.dialogRadius * 5))
            .padding(horizontal = 3.dp)
            .height(defaultUITheme.padding * 3 + defaultUITheme.textSize)
            .clipToBounds()
            .onSizeChanged {
                // The height, not the width, goes into scrollBackWidth; it becomes the arrow
                // icons' height.
                scrollBackWidth.value = it.height.toFloat()
                scrollForwardWidth.value = it.width.toFloat()
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val items = mind.selection.items
            // Crop and open-board appear only for exactly one selected item that is a BoardState;
            // open-board also needs a non-empty board path.
            if (items.size == 1 && items[0] is BoardState) {
                PopupItem(Res.string.crop_image.string(), false) {
                    mind.cropImage(scope, cropState)
                }
                val item = mind.selection.items.firstOrNull()
                if (item != null) {
                    if (item is BoardState) {
                        if (item.board.path.length > 0) {
                            PopupItem(Res.string.open_board.string(), false) {
                                mind.openBoard(item, card)
                            }
                        }
                    }
                }
                VerticalBaseDivider()
            }
            // Collaborate is hidden for locked selections and closes the menu after starting.
            if (mind.selection.isCardSelection() && !mind.selection.config.locked) {
                PopupItem(Res.string.collaborate.string(), false) {
                    mind.collaborate()
                    onDismissRequest()
                }
            }
            if (isHazeData.value) {
                // opened is remembered inside the if block, so it is recreated from
                // isIllustrationOpen() whenever the toggle leaves and re-enters composition.
                val opened = remember {
                    mutableStateOf(mind.selection.isIllustrationOpen())
                }
                PopupItem(
                    (if (!opened.value) {
                        Res.string.show_illustration
                    } else {
                        Res.string.hide_illustration
                    }).string(),
                    false,
                ) {
                    // Flip the local flag first so the label switches between show and hide, then
                    // push the new value to the selection.
                    opened.value = !opened.value
                    mind.selection.setIllustrationOpen(opened.value)
                }
            }
            if (mind.selection.isCardSelection()) {
                Row {
                    PopupItem(Res.string.icon.string(), false) {
                        // iconType is re-read from the first selected item on each tap, so the
                        // popup starts from the current icon rather than the one seen when the
                        // menu opened.
                        iconType.value = mind.selection.items.firstOrNull()?.iconType()
                        iconBox.value = true
                        popupShowing.value = true
                    }
                    // PopupState is rebuilt each composition from iconBox, so visibility follows
                    // that flag; dismissing clears both flags and relayouts with true.
                    PopupView(
                        popupState = PopupState(isVisible = iconBox.value),
                        onDismissRequest = {
                            iconBox.value = false
                            popupShowing.value = false
                            mind.relayout(true)
                        },
                        anchor = PopupAnchor.Top,
                    ) {
                        ResourceImagePopupResourcePopup(
                            mind, iconType, content, popupShowing, card
                        )
                    }
                }
            }
            Row {
                PopupItem(UtilsString.color(), false) {
                    // colors is recomputed from the selection on every composition; with an empty
                    // selection the card's colour is used.
                    selectedColor.value = colors.firstOrNull() ?: card.color
                    colorExpand.value = true
                    popupShowing.value = true
                }
                PopupView(
                    popupState = PopupState(isVisible = colorExpand.value),
                    onDismissRequest = {
                        colorExpand.value = false
                        popupShowing.value = false
                        mind.relayout(true)
                    },
                    anchor = PopupAnchor.Top,
                ) {
                    ResourceContentTypePopupResourcePopup(
                        mind, selectedColor, content, popupShowing, card
                    )
                }
            }
            VerticalBaseDivider()
            // Of the entries from here on, only copy, expand/collapse and cancel call
            // onDismissRequest; move, delete and cut leave the menu open.
            PopupItem(UtilsString.move_to_bottom(), false) {
                mind.scrollToBottom()
            }
            VerticalBaseDivider()
            PopupItem(
                UtilsString.delete(),
                false,
                Modifier.testTag("CardContentMenu_delete"),
            ) {
                mind.deleteSelected()
            }
            VerticalBaseDivider()
            PopupItem(UtilsString.copy(), false) {
                mind.copySelected()
                onDismissRequest()
            }
            PopupItem(Res.string.cut.string()) {
                mind.cutSelected()
            }
            VerticalBaseDivider()
            PopupItem(Res.string.expand_collapse.string()) {
                mind.toggleShrink()
                onDismissRequest()
            }
            PopupItem(Res.string.cancel.string(), false) {
                mind.selection.clear()
                onDismissRequest()
            }
        }
        // Overlay stacked over the scrolling Row in the same Box and stretched to the bar's
        // measured width, so one arrow sits at each end; px2dp converts the stored pixels.
        Row(
            modifier = Modifier.width(scrollForwardWidth.value.px2dp)
        ) {
            ViewFadeScaleAnimatedVisibility(canScrollBackward) {
                PureIcon(
                    Res.drawable.ic_arrow_down.painter(),
                    {
                        scope.launch {
                            // The back arrow animates to offset 0 and the forward arrow below to
                            // maxValue, the end of the row.
                            scrollState.animateScrollTo(0)
                        }
                    },
                    modifier = Modifier.height(scrollBackWidth.value.px2dp)
                )
            }
            Spacer(Modifier.weight(1f))
            ViewFadeScaleAnimatedVisibility(canScrollForward) {
                PureIcon(
                    Res.drawable.ic_arrow_down.painter(),
                    {
                        scope.launch {
                            scrollState.animateScrollTo(scrollState.maxValue)
                        }
                    },
                    modifier = Modifier.height(scrollBackWidth.value.px2dp)
                )
            }
        }
    }
}

private fun setFlagState(iconBox: MutableState<Boolean>, b: Boolean) {
    iconBox.value = b
}

/**
 * Wraps CardMenuContent with an empty Canvas sized to the content's last measured pixel size, so
 * the Box covers at least that area; the size arrives through the modifier passed down, which
 * CardMenuContent appends after its own modifiers.
 */
@Composable
fun CardMenu(
    mind: Mind, currentCard: Card, radius: Float,
    onShowCardStyleEditor: (Boolean) -> Unit
) {
    val width = remember {
        mutableStateOf(0f)
    }
    val height = remember {
        mutableStateOf(0f)
    }
    Box(
        modifier = Modifier.onSizeChanged { }
    ) {
        Canvas(
            modifier = Modifier.width(width.value.px2dp).height(height.value.px2dp)
        ) {
        }
        CardMenuContent(
            mind, currentCard, radius, onShowCardStyleEditor,
            modifier = Modifier.onSizeChanged {
                height.value = it.height.toFloat()
                width.value = it.width.toFloat()
            }
        )
    }
}

/**
 * Card menu whose item list scrolls horizontally when settings.horizontalMenu is on and vertically
 * otherwise, with arrow flags overlaid at both ends. Flags are remembered from the card, the mind
 * or the clipboard and handed to CardMenuContentBody.
 */
@Composable
internal fun CardMenuContent(
    mind: Mind,
    card: Card,
    radius: Float,
    onShowCardStyleEditor: (Boolean) -> Unit, modifier: Modifier,
) {
    val expanded = remember {
        mutableStateOf(false)
    }
    val width = remember {
        mutableStateOf(0f)
    }
    val height = remember { mutableStateOf(0f) }
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val canScrollForward = scrollState.canScrollForward
    val canScrollBackward = scrollState.canScrollBackward
    // && binds tighter than ||, so type "card" is accepted only with CardContent data and type
    // "cards" only with CardsType data.
    val copied = remember {
        // 是否已经复制
        mutableStateOf(
            ClipboardManager2.clipboard?.type == "card" && ClipboardManager2.clipboard?.data is CardContent
                    || ClipboardManager2.clipboard?.type == "cards" && ClipboardManager2.clipboard?.data is CardsType
        )
    }
    val fixClick = remember {
        mutableStateOf(card)
    }
    // The state object stays the same across recompositions while its value is reset to the latest
    // card on every composition, so anything holding fixClick sees the current card.
    fixClick.value = card
    val showAdapt = remember {
        // showAdapt, hasLink, show and cardStyle are remembered without keys and keep their first
        // values if card or mind.styles change later; the shrink, expand and password flags are
        // instead resynced by the LaunchedEffect(card) blocks below.
        mutableStateOf(mind.adapter != null)
    }
    val hasLink = remember {
        mutableStateOf(card.link != null)
    }
    val contentWidth = remember {
        mutableStateOf(0f)
    }
    val contentHeight = remember {
        mutableStateOf(0f)
    }
    val show = remember {
        mutableStateOf(mind.styles.copiedStyle != null)
    }
    val cardStyle = remember {
        mutableStateOf(mind.styles.copiedStyle?.name)
    }
    val isShowCrop = remember {
        mutableStateOf(card.isShrink)
    }
    val isShowCard = remember {
        mutableStateOf(card.isExpand)
    }
    // Re-runs whenever a different card is passed, copying its current shrink and expand flags
    // into the states remembered above.
    LaunchedEffect(card) {
        isShowCrop.value = card.isShrink
        isShowCard.value = card.isExpand
    }
    // horizontalMenu decides the scroll axis and which flag layout is drawn; it is named showAlpha
    // throughout this function.
    val showAlpha = mind.settings.horizontalMenu
    val showPasswordInput = remember { mutableStateOf(card.hasPassword) }
    LaunchedEffect(card) {
        showPasswordInput.value = card.hasPassword
    }
    val cornerRadius = defaultUITheme.radius * 2
    // The Box shrinks to its content when the content measured smaller than the Box last did: with
    // a 300 px Box and 200 px content the height becomes 200 px in dp; otherwise the size is left
    // unspecified. heightIn caps it at the screen height, and the caller's modifier is appended
    // last.
    Box(
        modifier = Modifier.testTag("CardMenu")
            .viewBackground(
                elevation = defaultUITheme.dialogShadowElevation * 0,
                radius = cornerRadius
            )
            .height(
                if (contentHeight.value < height.value) contentHeight.value.px2dp else Dp.Unspecified
            )
            .width(
                if (contentWidth.value < width.value) contentWidth.value.px2dp else Dp.Unspecified
            )
            .heightIn(max = screenSize.height.px2dp)
            .clip(RoundedCornerShape(cornerRadius))
            .animateContentSize()
            .clipToBounds()
            .onSizeChanged {
                height.value = it.height.toFloat()
                width.value = it.width.toFloat()
            }
            .then(modifier),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The scroll modifier follows the menu orientation and is applied innermost on the content
        // container, after the padding.
        val itemModifier = if (showAlpha) {
            Modifier.horizontalScroll(scrollState)
        } else {
            Modifier.verticalScroll(scrollState)
        }
        RowOrColumn(
            showAlpha,
            Modifier.width(IntrinsicSize.Max)
                .onSizeChanged {
                    // onSizeChanged comes before padding in the chain, so the reported content
                    // size includes the vertical padding.
                    contentWidth.value = it.width.toFloat()
                    contentHeight.value = it.height.toFloat()
                }
                .padding(vertical = defaultUITheme.padding * 1)
                .then(itemModifier)
        ) {
            // All states are passed positionally, so their order must match CardMenuContentBody's
            // parameter list.
            CardMenuContentBody(
                showAlpha,
                mind,
                card,
                height,
                onShowCardStyleEditor,
                showPasswordInput,
                show,
                cardStyle,
                fixClick,
                copied,
                contentWidth,
                isShowCrop,
                isShowCard,
                showAdapt,
                hasLink
            )
        }
        // 滚动提示
        if (showAlpha) {
            // The flags overlay the content across the Box's full measured size: back flag at the
            // start, forward flag at the end, on whichever axis the menu scrolls.
            Row(
                modifier = Modifier.height(height.value.px2dp).width(width.value.px2dp),
            ) {
                CardMenuUpperFlag(canScrollBackward, showAlpha, scope, scrollState, width, height)
                Spacer(Modifier.weight(1f))
                CardMenuUnderFlag(canScrollForward, showAlpha, scope, scrollState, width, height)
            }
        } else {
            Column(
                modifier = Modifier.height(height.value.px2dp).width(width.value.px2dp)
            ) {
                CardMenuUpperFlag(canScrollBackward, showAlpha, scope, scrollState, width, height)
                Spacer(Modifier.weight(1f))
                CardMenuUnderFlag(canScrollForward, showAlpha, scope, scrollState, width, height)
            }
        }
    }
}

/**
 * Toggles the shrink and expand flags of the card's layout node as selected by bits 0x10 and 0x20
 * of shrinkData, records the before and after flags as a ShrinkAction in mind.history, empties
 * cached rects, invalidates and relayouts, then copies the card's resulting flags into the two UI
 * states.
 */
internal fun shrinkCard(
    card: Card, mind: Mind, shrink: MutableState<Boolean>, isExpand: MutableState<Boolean>,
    shrinkData: Int
) {
    // 对应位为 0 时切换收起 / 展开
    val shrinkD = (shrinkData and 0x10) == 0
    // Example: shrinkData 0x20 gives shrinkD true and expandD false, so only isShrink flips; 0x30
    // flips neither, though an action is still recorded; 0 flips both.
    val expandD = (shrinkData and 0x20) == 0
    val c = card.layout
    val target = c.node
    // Snapshot taken before any change, so the history entry holds the previous flags.
    val shrinkActionData = ShrinkActionData(target, target.isShrink, target.isExpand)
    if (shrinkD) {
        target.isShrink = !target.isShrink
    }
    if (expandD) {
        target.isExpand = !target.isExpand
        val needExpand = target.isExpand
        // For a Left node, isShrink is forced to the new isExpand value, overriding the shrink
        // toggle above.
        if (target.direction == Direction.Left) {
            target.isShrink = needExpand
        }
    }
    val deleteAction = ShrinkAction()
    deleteAction.before = shrinkActionData
    deleteAction.after = ShrinkActionData(target, target.isShrink, target.isExpand)
    mind.history.add(deleteAction)
    val data = deleteAction.before
    // Only when the before snapshot has a card are the target's bounds and content, title and icon
    // rects emptied ahead of the relayout.
    if (data != null) {
        data.card?.let {
            target.layout.bounds.setEmpty()
            target.contentRect.setEmpty()
            target.titleRect.setEmpty()
            target.iconRect.setEmpty()
            XLog.log("click shrink: ", it.layout.id)
        }
    }
    // The canvas is invalidated and the mind relayouted only after history and rects are updated.
    mind.board.canvas.invalidate()
    mind.relayout(true)
    shrink.value = card.isShrink
    isExpand.value = card.isExpand
    // For any direction other than Horizontal, the shrink state shows isCollapsed() instead of
    // isShrink.
    if (card.direction != Direction.Horizontal) {
        shrink.value = card.isCollapsed()
    }
}

/**
 * Forward flag shown only while scrolling forward is possible: a divider toward the content, then
 * an arrow. With needScroll true (horizontal menu) the divider is vertical and as tall as the
 * menu; otherwise a spacer whose height comes from the width state precedes a horizontal divider.
 */
@Composable
private fun CardMenuUnderFlag(
    canScrollForward: Boolean,
    needScroll: Boolean,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    width: MutableState<Float>,
    height: MutableState<Float>
) {
    ViewFadeScaleAnimatedVisibility(canScrollForward) {
        if (needScroll) {
            VerticalBaseDivider(modifier = Modifier.height(height.value.px2dp))
        } else {
            Column {
                Spacer(Modifier.height(width.value.px2dp))
                BaseDivider()
            }
        }
        Box(modifier = Modifier.padding(defaultUITheme.padding)) {
            PureIcon(
                Res.drawable.ic_arrow_down.painter(),
                {
                    coroutineScope.launch {
                        // ScrollState keeps its value within 0..maxValue, so the extra 100 px
                        // still stops at the end of the list.
                        scrollState.animateScrollTo(scrollState.maxValue + 100)
                    }
                }
            )
        }
    }
}

/**
 * Mirror of the forward flag: arrow first, then divider, shown while backward scrolling is
 * possible; tapping animates back to offset 0.
 */
@Composable
private fun CardMenuUpperFlag(
    canScrollBackward: Boolean,
    needScroll: Boolean,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    width: MutableState<Float>,
    height: MutableState<Float>
) {
    ViewFadeScaleAnimatedVisibility(canScrollBackward) {
        Box(modifier = Modifier.padding(defaultUITheme.padding)) {
            PureIcon(
                Res.drawable.ic_arrow_down.painter(),
                {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(0)
                    }
                }
            )
        }
        if (needScroll) {
            VerticalBaseDivider(modifier = Modifier.height(height.value.px2dp))
        } else {
            Spacer(Modifier.height(width.value.px2dp))
            BaseDivider()
        }
    }
}

/**
 * Short action bar using the same Box, scrolling Row and arrow overlay as CardContentMenu,
 * offering an optional jump-link entry plus paste and painting; paste and painting dismiss the
 * menu after acting.
 */
@Composable
fun CardNoContentMenu(
    mind: Mind, card: Card, supportWidth: Float, speed: Float, onDismissRequest: () -> Unit
) {
    val width = remember {
        mutableStateOf(0f)
    }
    val height = remember { mutableStateOf(0f) }
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val canScrollForward = scrollState.canScrollForward
    val canScrollBackward = scrollState.canScrollBackward
    Box(
        modifier = Modifier
            .viewBackground(
                elevation = defaultUITheme.dialogShadowElevation * 2,
                radius = defaultUITheme.dialogRadius * 3
            )
            .clip(RoundedCornerShape(defaultUITheme.dialogRadius * 5))
            .padding(horizontal = 3.dp)
            .height(defaultUITheme.padding * 3 + defaultUITheme.textSize)
            .clipToBounds()
            .onSizeChanged {
                height.value = it.height.toFloat()
                width.value = it.width.toFloat()
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            Modifier.horizontalScroll(scrollState),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The jump-link entry appears only when the card has a link.
            if (card.link != null) {
                PopupItem(UtilsString.jump_link(), true) {
                    mind.openLink(card)
                }
            }
            PopupItem(UtilsString.paste(), false) {
                mind.paste()
                onDismissRequest()
            }
            PopupItem(UtilsString.painting(), false) {
                mind.startPainting()
                onDismissRequest()
            }
        }
        // Here height holds the Box's measured height and sizes the arrow icons, while width
        // stretches the overlay across the bar.
        Row(
            modifier = Modifier.width(width.value.px2dp)
        ) {
            ViewFadeScaleAnimatedVisibility(canScrollBackward) {
                PureIcon(
                    Res.drawable.ic_arrow_down.painter(),
                    {
                        scope.launch {
                            scrollState.animateScrollTo(0)
                        }
                    },
                    modifier = Modifier.height(height.value.px2dp)
                )
            }
            Spacer(Modifier.weight(1f))
            ViewFadeScaleAnimatedVisibility(canScrollForward) {
                PureIcon(
                    Res.drawable.ic_arrow_down.painter(),
                    {
                        scope.launch {
                            scrollState.animateScrollTo(scrollState.maxValue)
                        }
                    },
                    modifier = Modifier.height(height.value.px2dp)
                )
            }
        }
    }
}

/**
 * Lays content out in a Row centred vertically when showAlpha is true, or a Column centred
 * horizontally otherwise, applying the same modifier to either, so callers switch orientation with
 * one flag.
 */
@Composable
private fun RowOrColumn(
    showAlpha: Boolean, modifier: Modifier, content: @Composable () -> Unit
) {
    if (showAlpha) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    } else {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
        }
    }
}
