/*
 * Builds the overflow menu of a mind map screen as one composable that switches between a main
 * list and sub-pages for history, export, settings, search and shortcuts, driven by the shared
 * menuState. Buttons on the main list write a sub-page value into menuState, and each sub-page's
 * title bar writes ApiClient.Main back, so control moves by state changes rather than by calls.
 * AnimatedContent animates each switch, and matching shared-element keys link a main-list button
 * to the title bar of the page it opens. The main list also holds three switches whose checked
 * flags mirror values stored on settings.
 */
package app.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cardstyle.SearchMapContentWindow
import app.mindmap.ui.Mind
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.view.PrefButton
import com.dalneren.utils.view.SwitchButton
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.string
import app.resources.*
import unnamed.ComposePaddingHelper

/**
 * The opt-in is required because sharedElement and rememberSharedContentState, used on the main
 * list, belong to the experimental shared transition API.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.MindMoreMenuContent(
    bottomPadding: Dp,
    settings: Mind,
    menuState: MutableState<ApiClient>,
    pathState: MutableState<String>,
    titleState: NavigationState
) {
    // Each new value written to menuState.value starts an animation from the old branch to the new
    // one. The lambda receives the target value as state, so the branches read state instead of
    // menuState. Inside it, this@AnimatedContent is the visibility scope passed to every
    // sharedElement call and TitleBar.
    AnimatedContent(menuState.value) { state ->
        // state of the menu
        when (state) {
            // Shows the history for whatever path pathState holds at composition time; a change to
            // pathState.value recomposes this list.
            ApiClient.History -> {
                Column {
                    val title = string(Res.string.history)
                    TitleBar(title, "menu_map_history", this@MindMoreMenuContent, this@AnimatedContent,
                        changeView = {menuState.value = ApiClient.Main})
                    HistoryList(settings, pathState.value)
                }
            }
            ApiClient.Export -> {
                Column {
                    val title = string(Res.string.export)
                    TitleBar(title, "menu_map_export", this@MindMoreMenuContent, this@AnimatedContent,
                        changeView = {menuState.value = ApiClient.Main})
                    ExportMenu(settings)
                }
            }
            // The title is read from titleState.location rather than a fixed string, so the bar
            // text follows titleState as SettingsMenu changes it.
            ApiClient.Settings -> {
                Column {
                    val title = titleState.location.value
                    // This back action is the one that also calls titleState.reset() before
                    // returning to Main; the other pages keep no state besides menuState.
                    TitleBar(title, "menu_map_settings", this@MindMoreMenuContent, this@AnimatedContent,
                        changeView = {
                            titleState.reset()
                            menuState.value = ApiClient.Main
                        })
                    // SettingsMenu gets the same titleState that this title bar reads, which lets
                    // it control the text shown above it.
                    SettingsMenu(titleState, settings, this@MindMoreMenuContent, this@AnimatedContent)
                }
            }
            ApiClient.Search -> {
                Column {
                    TitleBar(string(Res.string.search), "menu_map_search", this@MindMoreMenuContent, this@AnimatedContent,
                        changeView = {menuState.value = ApiClient.Main})
                    // The in-map search of the open map's page
                    val book = settings.map.getBookItem()
                    val page = settings.currentPage()
                    // When the map has no book item or no current page, the search page shows just
                    // its title bar. The window's closing callback writes Main, the same as the
                    // title bar's back action.
                    if (book != null && page != null) {
                        SearchMapContentWindow(settings, book, page) { menuState.value = ApiClient.Main }
                    }
                }
            }
            ApiClient.Shortcuts -> {
                Column {
                    TitleBar(string(Res.string.shortcuts), "menu_map_shortcut", this@MindMoreMenuContent, this@AnimatedContent,
                        changeView = {menuState.value = ApiClient.Main})
                    ShortcutsList()
                }
            }
            else -> {
                // Catches ApiClient.Main and any other value not matched above, so an unexpected
                // menu state falls back to the main list. This is the one branch that applies
                // bottomPadding.
                Column (
                            modifier = Modifier
                                .padding(horizontal = 0.dp)
                                .padding(bottom = bottomPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each button tags its background with "<key>_back" and its icon with "<key>".
                    // The icon key equals the key given to the matching page's TitleBar, for
                    // example "menu_map_export" here and in the Export branch, so the shared
                    // transition scope can pair the two across the content switch.
                    PrefButton(
                        string(Res.string.export),
                        Res.drawable.computer,
                        getColor(0xFF689ECD.toInt()),
                        backgroundModifier = Modifier.sharedElement(
                            rememberSharedContentState("menu_map_export_back"), this@AnimatedContent
                        ),
                        iconModifier = Modifier.sharedElement(
                            rememberSharedContentState("menu_map_export"), this@AnimatedContent
                        )
                    ) {
                        // Writing Export makes AnimatedContent leave this branch and compose the
                        // Export page.
                        menuState.value = ApiClient.Export
                    }
                    PrefButton(
                        string(Res.string.settings),
                        Res.drawable.settings,
                        getColor(0xFF4CAF50.toInt()),
                        backgroundModifier = Modifier.sharedElement(
                            rememberSharedContentState("menu_map_settings_back"), this@AnimatedContent
                        ),
                        iconModifier = Modifier.sharedElement(
                            rememberSharedContentState("menu_map_settings"), this@AnimatedContent
                        )
                    ) {
                        menuState.value = ApiClient.Settings
                    }
                    PrefButton(
                        string(Res.string.search),
                        Res.drawable.search,
                        getColor(0xFF512DA8.toInt()),
                        backgroundModifier = Modifier.sharedElement(
                            rememberSharedContentState("menu_map_search_back"), this@AnimatedContent
                        ),
                        iconModifier = Modifier.sharedElement(
                            rememberSharedContentState("menu_map_search"), this@AnimatedContent
                        )
                    ) {
                        menuState.value = ApiClient.Search
                    }
                    PrefButton(
                        string(Res.string.shortcuts),
                        Res.drawable.favorite,
                        getColor(0xFFFF9800.toInt()),
                        backgroundModifier = Modifier.sharedElement(
                            rememberSharedContentState("menu_map_shortcut_back"), this@AnimatedContent
                        ),
                        iconModifier = Modifier.sharedElement(
                            rememberSharedContentState("menu_map_shortcut"), this@AnimatedContent
                        )
                    ) {
                        menuState.value = ApiClient.Shortcuts
                    }
                    // remember is keyed to this branch's composition. Leaving the main list and
                    // coming back creates it again, which re-reads settings.mode, so the switch
                    // starts from the current mode.
                    val readModeState = remember { mutableStateOf(settings.mode == "readmode") }
                    Row(
                        modifier = Modifier
                            .padding(top = defaultUITheme.padding / 2)
                            .padding(start = ComposePaddingHelper.toDp(0f))
                        ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        SwitchButton(
                            string(Res.string.read_mode),
                            Res.drawable.menu_book,
                            Color(0xFFF87A80),
                            isChecked = readModeState.value
                        ) {
                            // After toggleMode, the local flag is derived again from settings.mode
                            // instead of being negated. This way the switch shows whatever mode
                            // toggleMode actually set; for example, if the mode becomes
                            // "readmode", the flag is true.
                            settings.toggleMode()
                            readModeState.value = settings.mode == "readmode"
                        }
                    }
                    // Starts from the stored pizzaContext flag; like readModeState, it is read
                    // again each time the main list is composed.
                    val pzContextState = remember { mutableStateOf(settings.config.pizzaContext) }
                    Row(
                        modifier = Modifier
                            .padding(top = defaultUITheme.padding / 2)
                            .padding(start = ComposePaddingHelper.toDp(0f)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        SwitchButton(
                            string(Res.string.pizza_context),
                            Res.drawable.filter_center_focus,
                            Color(0xFF4E83F5),
                            isChecked = pzContextState.value
                        ) {
                            // The stored flag is flipped first, and then the local state is copied
                            // from it. If the flag was false, both become true, which keeps the
                            // switch and settings.config equal after each tap.
                            settings.config.pizzaContext = !settings.config.pizzaContext
                            pzContextState.value = settings.config.pizzaContext
                        }
                    }
                    // Mirrors settings.config.formatHistory in the same way as the switch above
                    // it.
                    val formatHistState = remember { mutableStateOf(settings.config.formatHistory) }
                    Row(
                        modifier = Modifier
                            .padding(top = defaultUITheme.padding / 2)
                            .padding(start = ComposePaddingHelper.toDp(0f))
                        ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        SwitchButton(
                            string(Res.string.format_history),
                            Res.drawable.history,
                            Color(0xFFC78A1A),
                            isChecked = formatHistState.value
                        ) {
                            // Flips the stored formatHistory flag and then copies it into the
                            // local state, so that the switch shows the value held in
                            // settings.config.
                            settings.config.formatHistory = !settings.config.formatHistory
                            formatHistState.value = settings.config.formatHistory
                        }
                    }
                }
            }
        }
    }
}
