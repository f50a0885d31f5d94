/*
 * Builds a single-line search field whose text is the shared query state. Its keyboard Done and
 * Search handlers and its decoration box all receive the same set of shared states. Focus changes
 * go to a handler that updates keyboardOpen, and only the decoration box receives cursorAtEnd.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.GloballyPositionedCallback
import app.mindmap.ui.Mind
import com.dalneren.utils.dialog.FocusChangeHandler
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.concurrent.Mutex
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own: each constructor field is a MutableState owned by the caller. The
 * same instances are handed to both keyboard handlers and to SearchDecorationBox, so a write by
 * one is seen by the others. Only the focus handler gets scope and keyboardOpen.
 */
class SearchFieldContent2(
    private val viewModel: Mind,
    private val focusRequester: FocusRequester,
    private val scope: CoroutineScope,
    private val query: MutableState<String>,
    private val suggestionsVisible: MutableState<List<String>>,
    private val focused: MutableState<Mutex>,
    private val selectedIndex: MutableState<String?>,
    private val hasResults: MutableState<String?>,
    private val historyVisible: MutableState<Any?>,
    private val clearVisible: MutableState<Any?>,
    private val searchActive: MutableState<Boolean>,
    private val filterVisible: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val errorShown: MutableState<Any?>,
    private val keyboardOpen: MutableState<Boolean>,
    private val cursorAtEnd: MutableState<Any?>,
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can be called only inside
     * AnimatedVisibility content; the receiver itself is not used in the body.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {

        // Each edit is written to query unfiltered. Width is first capped at 300 dp, so
        // fillMaxWidth then fills at most that. Clip comes before background, so the fill follows
        // the rounded corners of radius times 5. The focus handler is recreated only when scope
        // changes, and both keyboard handlers only when viewModel changes; otherwise the
        // remembered instances are reused. The decoration box builds a new SearchDecorationBox on
        // each call and invokes it with innerTextField.
        BasicTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier
                    .focusRequester(focusRequester)
                    .onGloballyPositioned(remember { GloballyPositionedCallback(5) })
                    .widthIn(max = 300.dp)
                    .onFocusChanged(remember(scope) { FocusChangeHandler(scope, keyboardOpen) })
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(defaultUITheme.radius * 5))
                    .background(defaultUITheme.secondaryBackgroundColor),
            textStyle = TextStyle(color = defaultUITheme.textColor),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            // Handle Done and Search
            keyboardActions = KeyboardActions(onDone = remember(viewModel) { KeyboardActionHandler(viewModel,
                suggestionsVisible,
                query,
                focused,
                selectedIndex,
                hasResults,
                historyVisible,
                clearVisible,
                searchActive,
                filterVisible,
                loading,
                errorShown) }, onSearch = remember(viewModel) { KeyboardSearchHandler(viewModel,
                suggestionsVisible,
                query,
                focused,
                selectedIndex,
                hasResults,
                historyVisible,
                clearVisible,
                searchActive,
                filterVisible,
                loading,
                errorShown) }),
            singleLine = true,
            cursorBrush = SolidColor(defaultUITheme.primaryColor),
            decorationBox = { innerTextField ->
                SearchDecorationBox(viewModel,
                    query,
                    hasResults,
                    historyVisible,
                    focused,
                    suggestionsVisible,
                    clearVisible,
                    searchActive,
                    filterVisible,
                    loading,
                    errorShown,
                    selectedIndex,
                    cursorAtEnd)(innerTextField)
            }
        )
    }
}
