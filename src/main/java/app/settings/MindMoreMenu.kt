package app.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateListItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.dalneren.utils.Utils
import com.dalneren.utils.animator.ViewFadeScaleAnimatedVisibility
import com.dalneren.utils.animator.ViewFromEndAnimatedVisibility
import com.dalneren.utils.animator.ViewFromStartAnimatedVisibility
import com.dalneren.utils.string
import com.dalneren.utils.stringBlock
import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.system.isBack
import com.dalneren.utils.system.isUp
import com.dalneren.utils.view.PrefButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.defaultUITheme
import menu.MindFileManager
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListener
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.MindMap
import app.mindmap.ui.ComposeResourceSupplier
import app.mindmap.ui.ResourceSupplier4
import app.mindmap.ui.ScrollToCursorAction
import app.mindmap.ui.ShortcutAction
import app.mindmap.ui.ShortcutManager
import org.jetbrains.compose.resources.StringResource
import unnamed.DispatchingSupplier
import app.resources.Res.string as MindString
import app.resources.export_as_markdown
import app.resources.export_as_outline
import app.resources.Res
import app.resources.export_as_file
import app.resources.export_as_image
import app.resources.export_as_pdf
import app.resources.more_options
import app.resources.settings_finger_gesture
import app.resources.settings_others
import app.resources.settings_stylus
import app.resources.share
import app.resources.shortcut_marquee_select
import ui.containerStyle

/**
 * Each button runs the matching export on the given Mind when clicked. The share entry is left out
 * on desktop builds, where Utils.isDesktop() is true.
 */
@Composable
fun ExportMenu(mind: Mind) {
    val padding = defaultUITheme.padding * 2
    Column(modifier = Modifier.menuSectionBackground()) {
        PrefButton(Res.string.export_as_image.string(), onClick = { mind.exportAsImage() })
        PrefButton(Res.string.export_as_pdf.string(), onClick = { mind.exportAsPdf() })
        PrefButton(Res.string.export_as_file.string(), onClick = { mind.exportAsFile() })
        PrefButton(MindString.export_as_outline, onClick = { mind.exportAsOutline() })
        PrefButton(MindString.export_as_markdown, onClick = { mind.exportAsMarkdown() })
        if (!Utils.isDesktop()) {
            PrefButton(Res.string.share.string(), showArrow = false, onClick = { mind.share() })
        }
    }
}

/**
 * Lists the recently opened maps from MindFileManager, one row per id in recentIds. Clicking a row
 * loads that entry into the given Mind. currentId is compared against entry ids to decide which
 * row starts highlighted.
 */
@Composable
fun HistoryList(mind: Mind, currentId: String) {
    val shape = RoundedCornerShape(defaultUITheme.dialogRadius)
    val padding = defaultUITheme.padding * 2
    // An empty string means nothing has been clicked yet. Because the state is remembered, it
    // resets whenever HistoryList leaves and re-enters composition.
    val selectedId = remember { mutableStateOf("") }

    LazyColumn(modifier = Modifier.padding(vertical = padding)) {
        // Using the id as the item key lets animateListItem follow a row when the recent order
        // changes. Ids must be unique, because LazyColumn rejects duplicate keys.
        itemsIndexed(MindFileManager.instance.recentMinds.recentIds, key = { _, id -> id }) { _, id ->
            MindFileManager.instance.findEntry(id)?.let { entry ->
                // Highlight the clicked entry, or the current one while nothing was clicked yet
                val color = if (selectedId.value == "" && entry.id == currentId || selectedId.value == entry.id)
                    // Kotlin binds && tighter than ||, so this reads as (nothing clicked and this
                    // is the current map) or (this is the clicked row). For example, once B is
                    // clicked while A is current, only B is colored, whatever load later does.
                    defaultUITheme.primaryColor
                else
                    defaultUITheme.textColor
                PrimaryText(
                    entry.info.title,
                    animateListItem()
                        .clip(shape)
                        .clickable {
                            // Clicking records the selection before loading, so the highlight
                            // moves to this row even though currentId may still name the previous
                            // map.
                            selectedId.value = entry.id
                            mind.load(entry, true)
                        }
                        .padding(vertical = defaultUITheme.padding * 2)
                        .fillMaxWidth()
                        .padding(horizontal = padding),
                    color
                )
            } ?: PrimaryText(
                id,
                animateListItem()
                    .clip(shape)
                    .clickable {}
                    .padding(vertical = defaultUITheme.padding * 2)
                    .fillMaxWidth()
                    .padding(horizontal = padding)
            )
        }
    }
}

/** The drawer's shortcuts page: ShortcutManager's bindings, each its label and its key. */
@Composable
fun ShortcutsList() {
    // The list state is shared with the two corner buttons, which scroll it through this coroutine
    // scope.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val padding = defaultUITheme.padding * 2
    // A binding's label is its shortcut_* string where the build has one, else its action's name
    val entries = ShortcutManager.settings.shortcuts.map { info ->
        ShortcutEntry(shortcutLabel(info.action)?.let { string(it) } ?: info.action.name, info.action)
    }
    Box(modifier = Modifier.menuSectionBackground()) {
        LazyColumn(state = listState, modifier = Modifier.padding(vertical = padding)) {
            // No key is given, so rows are tracked by position in the order ShortcutManager lists
            // its bindings.
            items(entries) { entry ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = padding, vertical = defaultUITheme.padding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label all width left over, which pushes the key text to
                    // the row's right edge.
                    PrimaryText(entry.name, Modifier.weight(1f))
                    SecondaryText(entry.key)
                }
            }
        }
        // Back to the first binding while the list is scrolled down, on to the last while more lie below
        Box(Modifier.align(Alignment.TopEnd)) {
            // Visibility is read from the list state, so each button appears or hides as scrolling
            // crosses a list end. At the top only the bottom button shows, and on a list that fits
            // entirely, both stay hidden.
            ViewFadeScaleAnimatedVisibility(listState.canScrollBackward, ShortcutsIconAnimation(listState, scope))
        }
        Box(Modifier.align(Alignment.BottomEnd)) {
            ViewFadeScaleAnimatedVisibility(listState.canScrollForward, ShortcutsAltIconAnimation(listState, scope))
        }
    }
}

/** The build's label (a shortcut_* string) for a binding's action, or null where it has none. */
private fun shortcutLabel(action: ShortcutAction): StringResource? = when (action) {
    // Only these seven actions get a label. Every other action takes the else branch, so
    // ShortcutsList shows its enum name instead. Each supplier is invoked and its result is cast
    // to StringResource?, so a result of any other type fails at runtime instead of falling back
    // to the name.
    ShortcutAction.EDIT_CARD -> ResourceSupplier4(12)()
    ShortcutAction.FINISH_EDIT -> DispatchingSupplier(14)()
    ShortcutAction.ADD_DOWN_CARD -> app.resources.ResourceSupplier(9).invoke()
    ShortcutAction.UNDO -> ScrollToCursorAction(12).invoke()
    ShortcutAction.REDO -> ComposeResourceSupplier(10).invoke()
    ShortcutAction.TOOL_BRUSH -> unnamed.ResourceSupplier(15)()
    ShortcutAction.TOOL_MARQUEE_SELECT -> MindString.shortcut_marquee_select
    else -> null
} as StringResource?

/** ### mind More Menu
 *  Content for right side drawer
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MindMoreMenu(mind: Mind, dimiss: () -> Unit) {

    // Paired with indication = null on the drawer's click handler, so the swallowed clicks draw no
    // ripple.
    val dismissInteractionSource = remember { MutableInteractionSource() }
    val cornerShape = RoundedCornerShape(defaultUITheme.dialogRadius)
    // Selects which page AnimatedContent shows: the main page, or for any other value the settings
    // page. TitleBar's back arrow and the back key both set it back to main.
    var currentView by remember { mutableStateOf(MoreMenuPage.main) }
    val contentState = remember { mutableStateOf(MoreMenuPage.main) }
    // Starts as the map's bookId and is refreshed by the listener below. It serves both as the
    // main title and as HistoryList's current id.
    val nameState = remember { mutableStateOf(mind.viewModel.mindMap.bookId) }
    val padding = defaultUITheme.padding * 2
    val animationDuration = defaultUITheme.defaultAnimatedDuration
    // Remembered, so sub-page navigation and the title survive recomposition. Its name is the
    // resolved more_options text.
    val navState = remember { NavigationState(name = Res.string.more_options.stringBlock()) }

    // A new listener object is built on every recomposition. Both effects below are keyed on mind,
    // so they add and remove the instance captured in the same composition. Keying them
    // differently could remove a different object and leave the registered one in the hub.
    val mindNameListener = object : MindListener() {
        override fun onMindMapLoaded(mindMap: MindMap, mind: Mind) {
            nameState.value = mindMap.bookId
        }
    }

    // When mind changes, the DisposableEffect removes the old listener and this effect registers
    // the new one.
    LaunchedEffect(mind) {
        MindListenerHub.addListener(mindNameListener)
    }

    // Cleanup when the composable leaves the composition
    DisposableEffect(mind) {
        onDispose {
            MindListenerHub.removeListener(mindNameListener)
        }
    }

    // Back first returns to the main page, then closes the menu
    KeyEventManager.handleKeyInComposable { keyEvent ->
        if (keyEvent.isBack()) {
            // Both the down and up events of Back are consumed, but only the up event acts, so one
            // press changes state once.
            if (currentView != MoreMenuPage.main) {
                if (keyEvent.isUp()) {
                    currentView = MoreMenuPage.main
                }
            } else if (keyEvent.isUp()) {
                dimiss()
            }
            true
        } else {
            // Any key other than Back is returned unhandled for other handlers.
            false
        }
    }

    // The drawer is 320 dp wide and full height, with only its bottom corners rounded. Shadow and
    // clip use the same shape, so the shadow follows the visible outline.
    Box(
        modifier = Modifier
            .width(320.dp)
            .fillMaxHeight()
            .shadow(
                elevation = defaultUITheme.dialogShadowElevation,
                shape = RoundedCornerShape(
                    bottomEnd = defaultUITheme.dialogRadius,
                    bottomStart = defaultUITheme.dialogRadius,
                )
            )
            .clip(
                RoundedCornerShape(
                    bottomEnd = defaultUITheme.dialogRadius,
                    bottomStart = defaultUITheme.dialogRadius,
                )
            )
            .background(defaultUITheme.secondaryBackgroundColor)
            .padding(defaultUITheme.padding)
            // Swallows clicks so they don't reach the content behind the drawer
            .clickable(interactionSource = dismissInteractionSource, indication = null, enabled = true) {}
    ) {
        // These scopes are passed down to TitleBar. Both branches give their title the same shared
        // key "title", so the title moves and morphs between its place on the main page and on the
        // settings page during the switch.
        SharedTransitionLayout {

            AnimatedContent(targetState = currentView) { page ->
                Column(verticalArrangement = Arrangement.spacedBy(padding)) {
                    when (page) {
                        MoreMenuPage.main -> {
                            TitleBar(
                                nameState.value,
                                "title",
                                this@SharedTransitionLayout,
                                this@AnimatedContent,
                            ) { currentView = it }
                            // The page switcher (export, settings, search, shortcuts and the map's switches)
                            MindMoreMenuContent(padding, mind, contentState, nameState, navState)
                            // Highlights the history row whose id equals the map's current bookId.
                            HistoryList(mind, nameState.value)
                        }

                        else -> {
                            TitleBar(
                                navState.title.value,
                                "title",
                                this@SharedTransitionLayout,
                                this@AnimatedContent,
                            ) { currentView = it }
                            // Receives both scopes so the settings sub-pages can join the same
                            // shared transition.
                            SettingsMenu(navState, mind, this@SharedTransitionLayout, this@AnimatedContent)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one of four stacked sub-pages, chosen by the string in navState.currentState. The values
 * "main" and empty show the list; "finger_gesture", "stylus" and "others" show their pages; any
 * other value shows none of them.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SettingsMenu(
    navState: NavigationState,
    mind: Mind,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    val padding = defaultUITheme.padding * 2
    // Both are seeded once from the map's options and handed to SettingsMainList, which keeps its
    // selection across sub-page switches.
    val selection = remember { mutableStateOf(mind.options.selected) }
    val selectedIndex = remember { mutableStateOf(0) }
    // Resolved on every recomposition, in the order finger gesture, stylus, others.
    val pages = listOf(
        Res.string.settings_finger_gesture.stringBlock(),
        Res.string.settings_stylus.stringBlock(),
        Res.string.settings_others.stringBlock(),
    )
    val currentState = navState.currentState

    // Every change of sub-page clears navState.selected, so a selection never carries over from
    // one page to the next.
    LaunchedEffect(currentState.value) {
        navState.selected.value = null
    }
    // Resetting on both entry and disposal means reopening the settings page starts at the list,
    // not at the last sub-page shown.
    LaunchedEffect(Unit) {
        navState.currentState.value = "main"
    }
    DisposableEffect(Unit) {
        onDispose {
            navState.currentState.value = "main"
        }
    }

    // Stacking the pages in one Box lets the outgoing and incoming slide animations overlap during
    // a switch.
    Box(modifier = Modifier) {
        ViewFromEndAnimatedVisibility(currentState.value == "main" || currentState.value.isEmpty()) {
            SettingsMainList(mind, pages, selection, selectedIndex, navState)
        }
        ViewFromEndAnimatedVisibility(currentState.value == "finger_gesture") {
            FingerGestureSettings(mind, navState, sharedTransitionScope, animatedVisibilityScope)
        }
        ViewFromEndAnimatedVisibility(currentState.value == "stylus") {
            StylusSettings(mind, navState, sharedTransitionScope, animatedVisibilityScope)
        }
        ViewFromEndAnimatedVisibility(currentState.value == "others") {
            OtherSettings(navState, sharedTransitionScope, animatedVisibilityScope)
        }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun TitleBar(
    title: String,
    sharedKey: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    changeView: (MoreMenuPage) -> Unit,
) {
    // Overlaying the arrow row and the title keeps the title centered across the full width,
    // independent of the arrow's size.
    Box(modifier = Modifier.padding(top = defaultUITheme.padding), contentAlignment = Alignment.Center) {
        Row(modifier = Modifier.fillMaxWidth()) {
            ViewFromStartAnimatedVisibility(true) {
                // The arrow only ever requests the main page. What that does depends on the
                // caller's changeView.
                PrimaryText("<", Modifier.clickable { changeView(MoreMenuPage.main) })
            }
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // sharedElement needs SharedTransitionScope as receiver. Elements with equal keys in
            // the outgoing and incoming AnimatedContent pages animate as one element.
            with(sharedTransitionScope) {
                Box(
                    modifier = Modifier.sharedElement(
                        rememberSharedContentState(sharedKey),
                        animatedVisibilityScope
                    )
                ) {
                    PrimaryText(title, Modifier)
                }
            }
        }
    }
}

/**
 * Padding comes first so the outer margin stays unfilled. The clip precedes the background so the
 * fill takes the rounded corners.
 */
fun Modifier.menuSectionBackground(): Modifier =
    padding(defaultUITheme.padding)
        .clip(RoundedCornerShape(defaultUITheme.shadowRadius))
        .background(defaultUITheme.baseBackgroundColor)
        .containerStyle(0f)
