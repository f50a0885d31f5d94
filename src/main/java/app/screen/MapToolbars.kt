package app.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import action.ColorPickerMode
import app.cardstyle.ColorIconItem
import app.cardstyle.GridIconItemContent
import app.cardstyle.SearchResultsRowLambda
import app.shapeIcon
import com.dalneren.utils.view.defaultUITheme
import androidx.compose.ui.layout.LayoutCoordinates
import app.mindmap.ui.CancelReason
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import androidx.compose.ui.graphics.Color
import app.resources.Card
import app.resources.Res
import app.resources.feature_summary
import app.resources.guideButton
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.stringBlock
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// The map screen's toolbar (MainToolbarContent): the panel around the tool row, the per-tool
// property toolbars under it and the summary button (ToolsContentLambda), written from their calls.

/**
 * The panel of a toolbar: its tools side by side when [expanded], else one under the other
 * (the property toolbars' dividers run across it: vertical when expanded).
 */
@Composable
fun ToolsPanel(expanded: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    // The two branches are different places in the composition. Flipping expanded therefore
    // composes content anew, and any state it remembered starts over.
    if (expanded) {
        Row(modifier, Arrangement.Start, Alignment.Top) { content() }
    } else {
        Column(modifier, Arrangement.Top, Alignment.Start) { content() }
    }
}

/** [ToolsPanel] around the pen toolbar's content (ToolbarContent hands it over as the object). */
@Composable
fun ToolsPanel(expanded: Boolean, modifier: Modifier, content: PenToolbarLambda) =
    ToolsPanel(expanded, modifier) { content() }

/** Whether a toolbar's expanded flag is set. */
fun isExpanded(expanded: MutableState<*>): Boolean = expanded.value == true

/**
 * The tool row of MainToolbarContent, under the names it passes: its [toolType] is the row's mode,
 * [cancelReason] its edit mode. The shape and link colours ([strokeColor], [fillColor],
 * [lineStyle]) and [expanded] belong to the property toolbars; the row reads none of them.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun MainToolsLayoutContent(
    model: Mind,
    interactionSource: MutableInteractionSource,
    penColor: MutableState<*>,
    toolType: MutableState<String>,
    strokeColor: MutableState<*>,
    fillColor: MutableState<*>,
    lineStyle: MutableState<*>,
    cancelReason: MutableState<CancelReason>,
    expanded: MutableState<*>,
) {
    // The row object is remembered per model and keeps the toolType, penColor and cancelReason
    // states of its first composition. Its pen-type state starts from model.penType as it is then.
    val tools = remember(model) {
        MainToolsLayoutContent(
            model, interactionSource, mutableStateOf(model.penType), toolType, penColor as MutableState<Int>,
            mutableStateOf(false), mutableStateOf<Card?>(null), cancelReason, mutableStateOf<ScreenBoard?>(null),
        )
    }
    // Invoked on every recomposition; only the object persists.
    tools()
}

/**
 * Shows a property toolbar while [visible], unfolding it downwards; a null transition, label or
 * modifier takes the default.
 */
@Composable
fun ToolbarVisibility(
    visible: Boolean,
    enter: EnterTransition?,
    exit: ExitTransition?,
    label: String?,
    modifier: Modifier?,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // A null argument takes the default here, so callers may pass null instead of leaving the
    // argument out.
    AnimatedVisibility(
        visible,
        modifier ?: Modifier,
        enter ?: (fadeIn() + expandVertically()),
        exit ?: (fadeOut() + shrinkVertically()),
        label ?: "ToolbarVisibility",
        content,
    )
}

/** The pen toolbar under the tool row: [ToolbarContent] with the map screen's states. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedVisibilityScope.ToolbarContentPen(
    model: Mind,
    expanded: MutableState<*>,
    penColor: MutableState<*>,
    penWidth: MutableState<*>,
    penWidths: MutableState<*>,
    penWidthText: MutableState<*>,
    penOpacity: MutableState<*>,
    penOpacityText: MutableState<*>,
    penPropertiesExpanded: MutableState<*>,
    scope: CoroutineScope,
) {
    // Built once per model with the states of its first composition. The casts are unchecked, so a
    // state holding another type fails only when it is read.
    val content = remember(model) {
        ToolbarContent(
            model, expanded as MutableState<Boolean>, penColor as MutableState<String>,
            penWidth as MutableState<Float>, penWidths as MutableState<String>, penWidthText as MutableState<String>,
            penOpacity as MutableState<Float>, penOpacityText as MutableState<ActionMode>,
            penPropertiesExpanded as MutableState<Boolean>, scope,
        )
    }
    // The content runs in this AnimatedVisibilityScope, the one of the toolbar's visibility
    // animation.
    content(this)
}

/**
 * The eraser's property toolbar (EraserToolbarContent) in its panel. Its states start from the
 * preferences, and its mode and width choices go back to them: the eraser button erases the parts
 * a stroke passes over, the clear button whole items; a width circle picks the eraser's size.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun ToolbarContentEraser(
    model: Mind,
    expanded: MutableState<*>,
    eraserWidth: MutableState<*>,
    eraserWidths: MutableState<*>,
    eraserWidthText: MutableState<*>,
) {
    val prefs = MindPreferences.instance
    // The eraser button is selected when pixelErase is on; eraseWhole is always written as its
    // opposite.
    val eraserSelected = remember { mutableStateOf(prefs.pixelErase) }
    val popupVisible = remember { mutableStateOf(false) }
    // The sizes are copied once. Later changes to the preferences' sizes do not reach this
    // toolbar.
    val values = remember { mutableStateOf<List<Number>>(prefs.eraserSizes.toList()) }
    val selectedIndex = remember { mutableStateOf<Int?>(prefs.eraserSizeIndex) }
    // Keyed on both choices, so a change to either one writes both back. The first composition
    // also writes back the values just read.
    LaunchedEffect(eraserSelected.value, selectedIndex.value) {
        prefs.eraseWhole = !eraserSelected.value
        // A null index leaves the saved size index unchanged.
        selectedIndex.value?.let { prefs.eraserSizeIndex = it }
        MindPreferences.restartWorker()
    }
    ToolsPanel(isExpanded(expanded), Modifier.padding(start = defaultUITheme.padding, top = defaultUITheme.padding)) {
        EraserToolbarContent(eraserSelected, popupVisible, model, expanded as MutableState<Boolean>, values, selectedIndex)
    }
}

/** The link tool's property toolbar (LinkLineToolbar): colour, line style and lock of the selected link line. */
@Composable
fun ToolbarContentLink(model: Mind) {
    app.cardstyle.LinkLineToolbar(model)
}

/**
 * The shape tool's property toolbar: the type grid (GridIconItemContent: a tapped type is what the
 * shape tool draws next) over the colour row (SearchResultsRowLambda's ColorItemContent circles,
 * the shape settings' colours: a tapped one is the next shapes' colour, a second tap opens its
 * picker popup). The shape tool starts with the colour the row marks.
 */
@Composable
fun ToolbarContentShape(model: Mind) {
    // One icon per ColorPickerMode entry, in declaration order, which is also the grid's cell
    // order.
    val entries = remember { ColorPickerMode.entries.map { ColorIconItem(shapeIcon(it), it) } }
    // The type starts from the shape tool's current type and is kept per model.
    val type = remember(model) { mutableStateOf(model.gestureHandler.shapeTool.type) }
    val config = remember(model) { model.userConfig.shapeConfig }
    val colors = remember(model) { mutableStateOf(config.strokeColors) }
    val colorIndex = remember(model) { mutableStateOf(config.strokeColorIndex) }
    // This runs once per model, during composition, so the current shape takes the marked colour
    // before anything is drawn.
    val color = remember(model) {
        // An index outside the list keeps the current shape's own colour; for example, index 5
        // with 3 colours, or index -1.
        val picked = colors.value.getOrElse(colorIndex.value) { model.currentShape().color }
        model.updateShape(model.currentShape().apply { this.color = picked })
        mutableStateOf(picked)
    }
    val scope = rememberCoroutineScope()
    // The row starts scrolled so that the marked colour is its first visible item.
    val listState = rememberLazyListState(colorIndex.value)
    // The ref is set on every composition. The row lambda, remembered per model, therefore always
    // reaches the current list state.
    val listRef = remember { Ref.ObjectRef<LazyListState>() }.apply { element = listState }
    // A cell is an icon plus 6 dp. With 24 dp icons, five columns and three rows make the grid 150
    // dp wide and 90 dp high.
    val cell = defaultUITheme.iconSize + 6.dp
    Column(Modifier.padding(start = defaultUITheme.padding, top = defaultUITheme.padding).width(cell * 5)) {
        // The height is fixed at three rows; with more than 15 types, the grid scrolls inside that
        // height.
        LazyVerticalGrid(GridCells.Fixed(5), Modifier.height(cell * 3).testTag("shape_types")) {
            items(entries.size) { GridIconItemContent(entries, model, type)(this, it) }
        }
        ToolbarDivider(true, Modifier.padding(vertical = defaultUITheme.padding))
        // The content lambda is remembered per model and reads the colour states through the
        // references it was given.
        LazyRow(
            Modifier.fillMaxWidth().testTag("shape_colors"), listState,
            horizontalArrangement = Arrangement.spacedBy(defaultUITheme.padding),
            content = remember(model) { SearchResultsRowLambda(colors, model, colorIndex, color, scope, listRef) },
        )
    }
}

/** Readies the pen toolbar before its panel is built; the first commit has only its call. */
@Composable
fun RowScope.preparePenToolbar() {
}

/**
 * The pen toolbar's content: the first commit's pen property toolbar (PenPropertyToolbarContent)
 * with the pen's width state, its colour-picker flag and the preferences' widths for the pen in use.
 */
class PenToolbarLambda(
    val model: Mind,
    val colorState: MutableState<String>,
    val visibleState: MutableState<Boolean>,
    val widthState: MutableState<Float>,
    val fillState: MutableState<String>,
    val strokeState: MutableState<String>,
    val opacityState: MutableState<Float>,
    val toolState: MutableState<ActionMode>,
    val colorPickerState: MutableState<Boolean>,
    val scope: CoroutineScope,
) {
    /**
     * The content is remembered per model. The width list is the one saved for the pen type at
     * that moment, and a later pen-type change does not refresh it.
     */
    @Composable
    operator fun invoke() {
        val content = remember(model) {
            PenPropertyToolbarContent(
                model, mutableStateOf(model.penType), visibleState, mutableStateOf(0), mutableStateOf(0f),
                colorPickerState, mutableStateOf(MindPreferences.instance.getPenStrokeWidths(model.penType).toList()),
                widthState, mutableStateOf(Color(model.penColor)), scope,
            )
        }
        content()
    }
}

/** The mode of a toolbar's action; the template mode starts no change. */
enum class ActionMode { template }

/**
 * Shows the guide of the summary button ([place], laid out by then) once, when [show] (the
 * "map_summary" guide has not been shown yet); the button's place goes to [anchor].
 */
suspend fun showSummaryGuide(
    show: Boolean,
    place: Ref.ObjectRef<LayoutCoordinates>,
    anchor: MutableState<LayoutCoordinates?>,
    mind: Mind,
) {
    // When show is false nothing waits, nothing is anchored and no guide appears.
    if (!show) return
    // the button reports its place after the first layout pass
    withFrameNanos { }
    // If no place is recorded after one frame, no guide is shown and anchor keeps its old value.
    val coordinates = place.element ?: return
    anchor.value = coordinates
    // The guide is anchored to the same coordinates just stored in anchor.
    Guide.show(coordinates, GuideConfig().apply {
        text = Res.string.feature_summary.stringBlock()
        key = "map_summary"
        button = Res.string.guideButton.stringBlock()
        dimBackground = false
    })
}

/**
 * The summary button's action (kind 0): a summary card for the selected card and the area-selected
 * cards beside it ([Mind.addSummary], as Alt/Cmd+S).
 */
class ToolClickAction(val kind: Int, val anchor: MutableState<LayoutCoordinates?>, val mind: Mind) : () -> Unit {
    override fun invoke() {
        // Without a selected card the tap does nothing.
        val card = mind.selectedCard ?: return
        mind.addSummary(card, "")
    }
}
