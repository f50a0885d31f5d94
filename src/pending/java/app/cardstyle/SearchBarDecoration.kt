/*
 * Draws one full-width search row: a clickable leading icon, the caller's text field filling the
 * remaining width, and a trailing element that animates in only while the query text is not empty.
 * The class stores the state holders and collaborators once and passes the same set to both the
 * icon's click action and the trailing element, so changes either makes reach what this row reads
 * back. invoke must be called from composition.
 */
package app.cardstyle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.zalbenix.LazyComposeServices
import app.menu.BookItem
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind

import com.dalneren.utils.animator.ViewFadeScaleAnimatedVisibility
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.getDefaultUITheme

import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns every MutableState passed here, and this class keeps those same references
 * without copying them.
 */
class SearchBarDecoration(
    private val locationRepository: MapPage,
    private val searchViewModel: Mind,
    private val query: MutableState<String>,
    private val suggestions: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val focused: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val history: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    private val mapController: BookItem,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Because the background is applied after fillMaxWidth, the theme color covers the whole
        // row width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(getDefaultUITheme().secondaryBackgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same theme padding sits on both sides of the icon, so it is spaced evenly from
            // the row edge and from the text field.
            Spacer(modifier = Modifier.width(getDefaultUITheme().padding))
            PureIcon(
                painter = LazyComposeServices.getHandle91().painter(),
                onClick = remember(searchViewModel, scope, mapController, locationRepository) {
                    ClearQueryAction(
                        locationRepository,
                        searchViewModel,
                        query,
                        suggestions,
                        loading,
                        expanded,
                        selection,
                        focused,
                        error,
                        history,
                        visible,
                        mapController,
                        scope
                    )
                },
                tint = getDefaultUITheme().primaryColor
            )
            Spacer(modifier = Modifier.width(getDefaultUITheme().padding))
            // weight(1f) gives the text field all the width left after the spacers, the icon and
            // the trailing element.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(getDefaultUITheme().padding * 0),
                contentAlignment = Alignment.TopStart,
            ) {
                innerTextField()
            }
            // Reading query.value here makes this row recompose on each query change, toggling the
            // trailing element as the text becomes empty or non-empty.
            ViewFadeScaleAnimatedVisibility(
                visible = query.value.isNotEmpty(),
            ) {
                // A new instance is built on each composition of this content and invoked with the
                // animated-visibility scope as its receiver.
                ItemLoadEffect(
                    locationRepository,
                    searchViewModel,
                    query,
                    suggestions,
                    loading,
                    expanded,
                    selection,
                    focused,
                    error,
                    history,
                    visible,
                    mapController,
                    scope,
                )(this)
            }
        }
    }
}
