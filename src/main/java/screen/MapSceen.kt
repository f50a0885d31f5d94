package screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import app.mindmap.ui.Mind
import app.screen.MapTabs
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.defaultUITheme
import unnamed.BookshelfEvent

/**
 * The map screen: the board that draws the open map and takes its keys and gestures, under the
 * row with the way back to the bookshelf and the tool row, and the map's popup menus over both.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.MainSceen(
    mind: Mind,
    animatedScope: AnimatedVisibilityScope,
    selectedState: MutableState<Boolean>,
    onScene: (BookshelfEvent) -> Unit,
) {
    // Children draw in order, each over the ones before: the board, the tabs, the tool row, then
    // the popup on top.
    Box(Modifier.fillMaxSize().testTag("map").background(defaultUITheme.baseBackgroundColor)) {
        Board(mind)
        // the tabs of the open maps, under the tool row (whose property toolbars hang over them)
        MapTabs(mind, animatedScope, onScene, Modifier.padding(top = defaultUITheme.topToolbarHeight))
        Row(
            Modifier.fillMaxWidth().height(defaultUITheme.topToolbarHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leaving the map saves it and shows the bookshelf again.
            IconButton(
                onClick = {
                    mind.save()
                    onScene(BookshelfEvent.bookshelf)
                },
                modifier = Modifier.testTag("map_back")
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = "back", tint = defaultUITheme.iconColor)
            }
            // The toolbar: the tool row (its buttons switch the map's tool; the pen button shows the
            // pen in use) and under it the property toolbar of the tool in use, hanging below the row.
            val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
            // Coroutines the toolbar starts in this scope are cancelled when the screen leaves the
            // composition.
            val scope = rememberCoroutineScope()
            // Starts at cancel and resets for each map; the summary button hides while it is edit.
            val editMode = remember(mind) { mutableStateOf(app.mindmap.ui.CancelReason.cancel) }
            // Built once per map, so the toolbar's states survive recomposition and start afresh
            // when another map opens.
            val toolbar = remember(mind) {
                app.screen.MainToolbarContent(
                    mutableStateOf(true), mind, interactionSource, mutableStateOf(mind.penColor), mind.drawModeState,
                    mutableStateOf(0), mutableStateOf(0), mutableStateOf(0), editMode,
                    mutableStateOf(mind.penWidth), mutableStateOf(listOf<Float>()), mutableStateOf(""),
                    mutableStateOf(mind.penWidth), scope, mutableStateOf(listOf<Float>()), mutableStateOf(""),
                    mutableStateOf(1f), mutableStateOf(""), mutableStateOf(false), mutableStateOf(false),
                )
            }
            // The weight gives the toolbar the row's spare width; the unbounded wrap lets its
            // property toolbar hang past the row's height, kept to the top end.
            Column(Modifier.weight(1f).wrapContentSize(Alignment.TopEnd, unbounded = true), horizontalAlignment = Alignment.End) { toolbar() }
            // the summary button (a summary card for the selected cards), hidden while a card is edited
            val summaryPlace = remember(mind) { mutableStateOf<androidx.compose.ui.layout.LayoutCoordinates?>(null) }
            val summary = remember(mind) { app.screen.ToolsContentLambda(mind, summaryPlace) }
            AnimatedVisibility(editMode.value != app.mindmap.ui.CancelReason.edit) { summary(this) }
            // the map menu (page navigation, password, paste, import from image)
            val menuOpen = remember(mind) { mutableStateOf(false) }
            Box {
                IconButton(onClick = { menuOpen.value = true }, modifier = Modifier.testTag("map_menu")) {
                    Icon(Icons.Default.Menu, contentDescription = "menu", tint = defaultUITheme.iconColor)
                }
                // The popup state is rebuilt from menuOpen on each composition; dismissing only
                // clears the flag.
                PopupView(PopupState(menuOpen.value), { menuOpen.value = false }) {
                    // Remembered per map, so the menu content is not rebuilt on every
                    // recomposition while it is open.
                    remember(mind) { app.screen.MainPopupContent(mind, menuOpen, mutableStateOf(false), mutableStateOf(false)) }(this)
                }
            }
        }
        // the context menus of the map (SelectionEvents), over the board and the tool row
        MapPopup(mind)
    }
}

/**
 * The board of the open map: its canvas (app.ui.editor.CanvasScreen: the renderer's frames, the
 * first commit's interaction modifier with the map's key listener and PointerGestureHandler),
 * focused when the map opens, and the inline editor over the card being edited.
 */
@Composable
fun Board(mind: Mind) {
    // Shared by the canvas and the card editor, which both take it.
    val frame = remember { mutableStateOf(0) }
    // The effect below asks for focus after composition, when this requester is attached to the
    // canvas, and again whenever another map opens.
    val focusRequester = remember { FocusRequester() }
    // the board holds the focus, so its preview key handler hears the keys of the open map
    LaunchedEffect(mind) { focusRequester.requestFocus() }
    app.ui.editor.CanvasScreen(
        board = mind,
        modifier = Modifier
            .fillMaxSize()
            .testTag("board")
            .focusRequester(focusRequester),
        frame = frame,
    )
    // the inline editor over the card whose text is being edited
    app.ui.editor.CardEditor(mind, focusRequester, frame)
}
