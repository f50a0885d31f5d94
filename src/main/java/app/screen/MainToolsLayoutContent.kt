/*
 * Builds the main drawing toolbar as a callable composable object: the constructor takes the Mind
 * model and several states owned by the caller, and invoke() emits one button per tool plus two
 * menus and a selected-card panel. Each tool button acts on the model when clicked, by setting
 * drawMode, choosing a pen or running an action object, while its tint is read from the mode
 * state, which this class never writes. The home and more buttons call closePopups on the model
 * before opening their own popup through a boolean state. Because invoke() emits several sibling
 * nodes rather than one root, their placement depends on the layout it is called from.
 */
package app.screen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.zalbenix.LazyComposeServices
import app.addBox
import app.ballPen
import app.crop
import app.eraser
import app.home
import app.link
import app.marker
import app.moreVert
import app.pen
import app.pencil
import app.shapes
import app.mindmap.ui.CancelReason
import app.mindmap.ui.Mind
import app.resources.Card
import app.settings.MindMoreMenu
import com.dalneren.utils.Utils
import com.dalneren.utils.animator.ViewVerticalAnimatedVisibility
import com.dalneren.utils.canvas.color
import com.dalneren.utils.painter
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.defaultUITheme
import kotlin.jvm.internal.Ref

/**
 * Has no state of its own beyond what invoke() remembers; every MutableState comes from the
 * caller, so the menuOpen writes made here, and the mode, selectedTool and penColor reads, are
 * shared with the rest of the screen.
 */
class MainToolsLayoutContent(
    private val toolModel: Mind,
    private val interactionSource: MutableInteractionSource,
    private val selectedTool: MutableState<String>,
    private val mode: MutableState<String>,
    private val penColor: MutableState<Int>,
    private val menuOpen: MutableState<Boolean>,
    private val visibilityState: MutableState<Card?>,
    private val editMode: MutableState<CancelReason>,
    private val overlayState: MutableState<ScreenBoard?>
) {

    /**
     * Content of the main tools layout.
     */
    @Composable
    operator fun invoke() {
        // Stacks the pen marker canvas and the pen button in one top-start box; the canvas is
        // emitted first, so when it is present it is drawn beneath the button.
        Box(Modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // Pen
            if (toolModel.drawMode == "pen") {
                // Emitted only while the model's drawMode is "pen"; it is not focusable, and its
                // clickable is disabled with a remembered no-op handler, so it only decorates. It
                // is shifted 2dp right and 2dp down.
                Canvas(Modifier.testTag("mode_pen")
                    .focusable (false, interactionSource = null)
                    .clickable(
                        false,
                        onClick =
                            remember {
                                ({ })
                            }
                            ,
                        onClickLabel = null,
                        role = null
                    )
                    .offset(
                        x = 2.dp,
                        y = 2.dp
                    )
                    .size(ColorCircleSize)
                    ,
                    onDraw =
                        remember<DrawScope.() -> Unit> {
                            {
                                // The rectangle is 4dp wide and centred horizontally. Its origin
                                // sits on the bottom edge, with a height of minus 0.8 times the
                                // canvas height, so on a 40px-tall canvas it spans y from 40 to 8.
                                // The lambda is remembered once and reads size from the draw scope
                                // on each draw, so a size change needs no new lambda.
                                drawRect(
                                    color = Color.Gray,
                                    topLeft = Offset(x = center.x - 2.dp.toPx(), y = size.height),
                                    size = androidx.compose.ui.geometry.Size(
                                        width = 4.dp.toPx(),
                                        height = -size.height * 0.8f
                                    )
                                )
                            }
                        }
                )
            }
            // An unknown tool name falls through to the same icon as "FountainPen", so a misspelt
            // name shows the fountain pen instead of failing.
            val penIcon =
                when (selectedTool.value) {
                    "Pencil" ->
                        LazyComposeServices.pencil
                    "MarkPen" ->
                        LazyComposeServices.marker
                    "FountainPen" ->
                        LazyComposeServices.pen
                    "BallpointPen" ->
                        LazyComposeServices.ballPen
                    else ->
                        LazyComposeServices.pen
                }
            // While mode is "pen" the tint is the caller's Int pen colour converted through
            // .color; otherwise it is the theme's icon colour. The global-position callback is an
            // empty remembered lambda.
            Anchor(
                painter = painter(penIcon)
                ,
                action =
                    remember(toolModel) {
                        {
                            // The lambda is remembered per toolModel, but it reads
                            // selectedTool.value only when clicked, so it passes the tool selected
                            // at that moment, not the one selected when it was first remembered.
                            toolModel.selectPen(selectedTool.value)
                        }
                    }
                ,
                modifier = Modifier
                    .testTag("mode_pen")
                    .padding(bottom = defaultUITheme.iconPadding)
                    .onGloballyPositioned(
                        remember<(LayoutCoordinates) -> Unit> { { } }
                    )
                ,
                tint =
                    if (mode.value == "pen")
                        penColor.value.color
                    else
                        defaultUITheme.iconColor
                ,
                interactionSource = interactionSource
            )
        }
        // The eraser button sits in its own Row. Like the other tool buttons, it takes the primary
        // colour only while mode equals the value its click writes to drawMode.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content =
                {
                    Anchor(
                            painter = painter(LazyComposeServices.eraser)
                            ,
                            action =
                                remember(toolModel) {
                                    {
                                        // The click writes only drawMode on the model; the
                                        // highlight changes only once the mode state, which is
                                        // never set here, becomes "erase".
                                        toolModel.drawMode = "erase"
                                    }
                                }
                            ,
                            modifier = Modifier.testTag("mode_erase").padding(bottom = defaultUITheme.iconPadding)
                        ,
                        tint =
                            if (mode.value == "erase")
                                defaultUITheme.primaryColor
                            else
                                defaultUITheme.iconColor
                    )
                }
        )
        Anchor(
                painter = painter(LazyComposeServices.crop)
                ,
                action =
                    remember(toolModel) {
                        {
                            // Same pattern as the eraser: this writes drawMode and the tint is
                            // read from mode.
                            toolModel.drawMode = "selection"
                        }
                    }
                ,
                modifier = Modifier
                    .testTag("mode_selection")
                    .padding(bottom = defaultUITheme.iconPadding)
                ,
            tint =
                if (mode.value == "selection")
                    defaultUITheme.primaryColor
                else
                    defaultUITheme.iconColor
        )
        // Layout coordinates of the area selection button, filled in once it is positioned
        val areaAnchor = remember { Ref.ObjectRef<Any?>() }
        // The holder is remembered, but writing element is not snapshot state, so new coordinates
        // trigger no recomposition. The action receives the holder itself rather than a value, so
        // it can see coordinates written after it was built. Before the first layout, element is
        // still null. Unlike the link and shape actions, AreaGuideAction is built anew on every
        // recomposition.
        Anchor(
                painter = painter(LazyComposeServices.addBox)
                ,
                action =
                    AreaGuideAction(
                        toolModel,
                        areaAnchor
                        ,
                        0
                    )
                ,
                modifier = Modifier
                    .padding(bottom = defaultUITheme.iconPadding)
                    .onGloballyPositioned { coordinates ->
                        areaAnchor.element = coordinates
                    }
                ,
            tint =
                if (mode.value == "area_selection")
                    defaultUITheme.primaryColor
                else
                    defaultUITheme.iconColor
        )
        Anchor(
                painter = painter(LazyComposeServices.link)
                ,
                action = remember(toolModel) {
                    // Remembered with toolModel as its key, so one instance is reused across
                    // recompositions and replaced only when a different model is passed in.
                    AddNextLevelAction(
                        toolModel,
                        0
                    )
                }
                ,
                modifier = Modifier.testTag("mode_link")
                    .padding(bottom = defaultUITheme.iconPadding)
                ,
            tint =
                if (mode.value == "link")
                    defaultUITheme.primaryColor
                else
                    defaultUITheme.iconColor
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content =
                {
                    Anchor(
                            painter = painter(LazyComposeServices.shapes)
                            ,
                            action = remember(toolModel) {
                                // Cached in the same way as the link action, with toolModel as its
                                // key.
                                ShapeToolAction(
                                    toolModel,
                                    0
                                )
                            }
                            ,
                            modifier = Modifier.padding(bottom = defaultUITheme.iconPadding)
                        ,
                        tint =
                            if (mode.value == "shape")
                                defaultUITheme.primaryColor
                            else
                                defaultUITheme.iconColor
                    )
                }
        )
        // Groups the home button with the tools popup that it opens.
        Box(Modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            Anchor(
                    painter = painter(LazyComposeServices.home)
                    ,
                    action =
                        remember(toolModel) {
                            {
                                // Calls closePopups on the model first, then sets the shared
                                // menuOpen flag that the PopupView below reads.
                                toolModel.closePopups()
                                menuOpen.value = true
                            }
                        }
                    ,
                    modifier = Modifier.padding(bottom = defaultUITheme.iconPadding)
            )
            Box(Modifier,
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false
            ) {
                // Shown while menuOpen is true, with both offsets zero. Dismissing clears the same
                // shared flag, so the caller also sees the menu closed. The content builds a
                // ToolsPopupContent on each composition and invokes it with the content lambda's
                // receiver.
                PopupView(
                    PopupState(menuOpen.value, 0f, 0f),
                    remember {
                        {
                            menuOpen.value = false
                        }
                    }
                    ,
                    content = {
                                        ToolsPopupContent(toolModel,
                                            menuOpen
                                        )(this)
                                    }
                )
            }
        }
        // On desktop the more button and its popup are left out entirely, so none of their
        // remembered state is created there.
        if (!Utils.isDesktop()) {
            Box(Modifier,
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false
            ) {
                // Unlike menuOpen, this flag is local and starts false; it is lost and reset
                // whenever this branch leaves the composition.
                val moreMenuOpen = remember { mutableStateOf(false) }
                Anchor(
                    painter = painter(LazyComposeServices.moreVert)
                    ,
                    action =
                        remember(toolModel) {
                            {
                                // Uses the same order as the home button: closePopups on the model
                                // runs before the local flag opens the drawer.
                                toolModel.closePopups()
                                moreMenuOpen.value = true
                            }
                        }
                    ,
                    modifier = Modifier.padding(bottom = defaultUITheme.iconPadding)
                )
                // The popup shows the map's "More" drawer, which closes it on back; the drawer fills
                // a box two thirds of the window high, since its recent maps list cannot size itself in the popup.
                PopupView(
                    PopupState(moreMenuOpen.value),
                    remember {
                        {
                            // Dismissing only clears the local flag; the model is not called.
                            moreMenuOpen.value = false
                        }
                    },
                    content = {
                        Box(Modifier.height(LocalConfiguration.current.screenHeightDp.dp * 2 / 3)) {
                            // The height is computed in Dp, so it is not truncated to whole
                            // numbers: a screenHeightDp of 800 gives 533.33dp. The close callback
                            // clears the same flag as the dismiss lambda.
                            MindMoreMenu(toolModel) { moreMenuOpen.value = false }
                        }
                    }
                )
            }
        }
        // The panel is visible only while visibilityState holds a card and editMode is anything
        // other than CancelReason.edit; a null card or entering edit hides it with a vertical
        // animation. SelectedCardContent receives the overlay and visibility states themselves,
        // not their current values.
        ViewVerticalAnimatedVisibility(
                visible = visibilityState.value != null &&
                    editMode.value != CancelReason.edit
                ,
            content =
                {
                    SelectedCardContent(toolModel,
                        overlayState,
                        visibilityState
                    )
                }
        )
    }
}
