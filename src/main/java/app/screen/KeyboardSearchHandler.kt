package app.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.concurrent.Mutex

/**
 * The bookshelf search field's search (its keyboard's Search and Done keys, its search icon):
 * the maps listed are cleared and a SearchAction for the typed [query] runs on a thread of its own,
 * listing the maps found ([historyVisible]) and showing its progress ([filterVisible] of [loading]
 * maps, [errorShown] their ratio) while [searchActive].
 */
class KeyboardSearchHandler(
    private val viewModel: Mind,
    private val suggestionsVisible: MutableState<List<String>>,
    private val query: MutableState<String>,
    private val focused: MutableState<Mutex>,
    private val selectedIndex: MutableState<String?>,
    private val hasResults: MutableState<String?>,
    private val historyVisible: MutableState<Any?>,
    private val clearVisible: MutableState<Any?>,
    private val searchActive: MutableState<Boolean>,
    private val filterVisible: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val errorShown: MutableState<Any?>,
) : (KeyboardActionScope) -> Unit {
    /**
     * The scope argument is ignored, so the Search and Done keys run the very same search.
     */
    override fun invoke(scope: KeyboardActionScope) = search()

    fun search() {
        // The listed maps are emptied on the calling thread before the search starts. The list is
        // therefore empty from the moment the key is pressed.
        historyVisible.value = emptyList<Any>()
        // The flag is raised before the thread starts. SearchAction gets searchActive itself,
        // together with the progress states.
        searchActive.value = true
        // query.value is read here, once. Text typed while the search runs does not change the
        // query being searched.
        Utils.runInNewThread(
            SearchAction(
                viewModel, suggestionsVisible, focused, selectedIndex, hasResults, historyVisible,
                clearVisible, filterVisible, loading, errorShown, searchActive, query.value
            )
        )
    }
}

/** The search field's Done key: the same search as its Search key. */
typealias KeyboardActionHandler = KeyboardSearchHandler

/** The search field's leading (search) icon: the search of [KeyboardSearchHandler], its states handed in the decoration's order. */
@Suppress("UNCHECKED_CAST")
class CardLayout(
    private val mind: Mind,
    private val queryState: MutableState<Any?>,
    private val focusState: MutableState<Any?>,
    private val expandedState: MutableState<Any?>,
    private val itemsState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val widthState: MutableState<Any?>,
    private val heightState: MutableState<Any?>,
    private val offsetState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
) : () -> Unit {
    /**
     * The states are matched to the handler's parameters by position only. The casts are
     * unchecked, so a wrong order fails only when a value of the wrong type is read, not here.
     */
    override fun invoke() = KeyboardSearchHandler(
        mind, loadingState as MutableState<List<String>>, queryState as MutableState<String>,
        itemsState as MutableState<Mutex>, selectedState as MutableState<String?>, focusState as MutableState<String?>,
        expandedState, errorState, visibleState as MutableState<Boolean>, widthState, heightState, offsetState
    ).search()
}

/** The search field's decoration (SearchFieldContent) over the field's own states. */
@Suppress("UNCHECKED_CAST")
fun SearchDecorationBox(mind: Mind, vararg states: MutableState<*>): SearchFieldContent {
    // The cast only relaxes the element type. Exactly twelve states are expected; fewer make the
    // s[...] reads throw IndexOutOfBoundsException.
    val s = states.map { it as MutableState<Any?> }
    return SearchFieldContent(mind, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11])
}
