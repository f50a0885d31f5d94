/*
 * Builds the map search window and runs its searches. All search state lives in remembered
 * MutableStates created here and passed by reference to performSearch and to the grid and list
 * items. A search started from the field, the IME action or a history chip therefore writes into
 * the same results, counters and busy flag that this window reads. performSearch ignores a query
 * equal to lastQuery and flags older entries in requestTimes. An empty query clears the search;
 * any other query resets the state and starts SearchTaskRunnable through Utils.runInNewThread.
 */
package app.cardstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.dalneren.utils.Utils
import com.dalneren.utils.animator.ViewFadeScaleAnimatedVisibility
import com.dalneren.utils.view.defaultUITheme

import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.search.SearchCardResult
import app.resources.SearchHistory
import menu.BookItem
import unnamed.windowFrame

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SearchMapContentWindow(
    mind: Mind,
    item: BookItem,
    page: MapPage,
    dismiss: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // The field starts with the map's current search text, so the effect below repeats that search
    // when the window opens.
    val input = remember { mutableStateOf(mind.searchText.toString()) }
    val lastQuery = remember { mutableStateOf("") }
    val cardResults = remember { mutableStateOf(emptyList<SearchCardResult>()) }
    val listState = rememberLazyListState()
    val canScrollForward = listState.canScrollForward
    val canScrollBackward = listState.canScrollBackward
    val busy = remember { mutableStateOf(false) }
    val cardCount = remember { mutableStateOf(0) }
    val pageCount = remember { mutableStateOf(0) }
    // Maps each request's start time to a flag. performSearch sets every earlier entry to true and
    // the new entry to false.
    val requestTimes = remember { mutableStateOf(HashMap<Long, Boolean>()) }
    // zoom serves as the fraction shown by the progress bar.
    val zoom = remember { mutableStateOf(0f) }
    val history = remember { mutableStateOf(emptyList<String>()) }
    // Runs on first composition and again whenever page changes. lastQuery is cleared first
    // because performSearch returns at once when the query equals lastQuery; without this,
    // switching page with the same text would keep the previous page's results.
    LaunchedEffect(page) {
        lastQuery.value = ""
        performSearch(mind, scope, lastQuery, requestTimes, cardResults, busy, history, cardCount, pageCount, zoom, item, page, input.value)
        history.value = SearchHistory.getRecentItems()
    }
    // 400 dp is both the window's maximum width and the width given to each list row. In the rows
    // it scales the thumbnails and is left out of the focus area.
    val maxWidth = 400.dp
    Box(modifier = Modifier.windowFrame().heightIn(max = 650.dp).widthIn(max = maxWidth).fillMaxWidth()) {
        Column {
            BasicTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .padding(top = defaultUITheme.padding)
                    .clip(RoundedCornerShape(defaultUITheme.radius * 5))
                    .background(defaultUITheme.secondaryBackgroundColor),
                textStyle = TextStyle(color = defaultUITheme.textColor),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onDone = {
                        performSearch(mind, scope, lastQuery, requestTimes, cardResults, busy, history, cardCount, pageCount, zoom, item, page, input.value)
                    },
                    onSearch = {
                        performSearch(mind, scope, lastQuery, requestTimes, cardResults, busy, history, cardCount, pageCount, zoom, item, page, input.value)
                    }
                ),
                singleLine = true,
                cursorBrush = SolidColor(defaultUITheme.primaryColor),
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.padding(defaultUITheme.padding)) {
                        innerTextField()
                    }
                }
            )
            // The bar's visibility needs busy set and at least one page and one card counted. The
            // isFinite check keeps a NaN or infinite zoom away from the indicator.
            ViewFadeScaleAnimatedVisibility(
                busy.value && pageCount.value > 0 && cardCount.value > 0 && zoom.value.isFinite()
            ) {
                LinearProgressIndicator(progress = zoom.value, modifier = Modifier.fillMaxWidth())
            }
            // History chips sit in three fixed columns above the results.
            LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxWidth()) {
                val texts = history.value
                itemsIndexed(texts) { index, _ ->
                    SearchGridItemContent(texts, index, mind, scope, item, page, input, lastQuery, requestTimes, cardResults, busy, history, cardCount, pageCount, zoom)
                }
            }
            // weight(1f) gives the result list all the height left in the window, which is capped
            // at 650 dp. The arrow column is drawn over the list in the same Box.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                LazyColumn(
                    modifier = Modifier.width(maxWidth).fillMaxHeight().padding(defaultUITheme.padding),
                    state = listState
                ) {
                    val results = cardResults.value
                    itemsIndexed(results) { index, _ ->
                        SearchListItemContent(results, index, mind, page, lastQuery, maxWidth, cardResults, maxWidth)
                    }
                }
                Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The up arrow's visibility follows canScrollBackward and the down arrow's
                    // follows canScrollForward. Both arrows launch their scroll on the remembered
                    // scope.
                    ViewFadeScaleAnimatedVisibility(canScrollBackward) {
                        Text(
                            "\u25B2",
                            modifier = Modifier
                                .clickable { scope.launch { ScrollToTopEffect(listState) } }
                                .padding(defaultUITheme.padding),
                            color = defaultUITheme.primaryColor
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    ViewFadeScaleAnimatedVisibility(canScrollForward) {
                        Text(
                            "\u25BC",
                            modifier = Modifier
                                .clickable { scope.launch { ScrollToLastEffect(listState, cardResults) } }
                                .padding(defaultUITheme.padding),
                            color = defaultUITheme.primaryColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Called from the page effect, the field's Done and Search actions, and history chip taps, each
 * with the same shared state objects.
 */
fun performSearch(
    mind: Mind,
    scope: CoroutineScope,
    lastQuery: MutableState<String>,
    requestTimes: MutableState<HashMap<Long, Boolean>>,
    cardResults: MutableState<List<SearchCardResult>>,
    busy: MutableState<Boolean>,
    history: MutableState<List<String>>,
    cardCount: MutableState<Int>,
    pageCount: MutableState<Int>,
    zoom: MutableState<Float>,
    item: BookItem,
    page: MapPage,
    query: String
) {
    var pageList = arrayListOf<Int>()
    // Repeating the current query does nothing at all, not even flagging older requests. The page
    // effect gets past this check by clearing lastQuery first.
    if (lastQuery.value == query) return
    // requestTime is the key for this request in requestTimes and is passed, along with
    // requestTimes, to the runnable.
    var requestTime = Utils.currentTime()
    // Earlier requests are marked as cancelled, only the new one stays active
    for ((key, value) in requestTimes.value) {
        requestTimes.value[key] = true
    }
    // The new entry is added after the loop, so the loop never flags it.
    requestTimes.value[requestTime] = false
    // An empty query clears instead of searching. The map is redrawn only if its search text was
    // non-empty, its text and result are reset, and ClearSearchTask runs on the scope. History and
    // counters are not touched on this path.
    if (query.isEmpty()) {
        if (mind.searchText != query) {
            mind.redraw(true)
        }
        mind.updateSearchText(query)
        mind.updateSearchResult(null)
        scope.launch(block = ClearSearchTask(query, pageList, lastQuery, cardResults, busy))
        return
    }
    // Old results are cleared right away, so rows from the previous query are never drawn with the
    // new lastQuery highlighting.
    cardResults.value = emptyList()
    lastQuery.value = query
    // The query is stored and the grid list reloaded before the search starts, so its chip appears
    // at once.
    SearchHistory.add(query)
    history.value = SearchHistory.getRecentItems()
    // Counters are reset on the main routine because they are Compose state read by the progress
    // bar.
    // ResetOrAddItemAction's mode 0: no card of no page searched yet, and busy
    Utils.runInMainRoutine { cardCount.value = 0; pageCount.value = 0; zoom.value = 0f; busy.value = true }
    // The runnable receives the same state objects this window reads, plus pageList, which starts
    // empty.
    Utils.runInNewThread(SearchTaskRunnable(mind, item, page, query, pageList, scope, requestTime, requestTimes, cardCount, pageCount, zoom, cardResults, busy, lastQuery))
}
