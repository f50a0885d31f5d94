/*
 * Lazy list builder that emits one item per element of the list held in itemList. Each call reads
 * the current list and builds key and content-type providers over it. It hands that list, the view
 * model and every shared state and scope to LazyRowItemContent, which renders each index.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import app.mindmap.ui.Mind

class LazyRowBuilder(
    private val itemList: MutableState<*>,
    private val mindMapViewModel: Mind,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val expandedState: MutableState<*>,
    private val editingState: MutableState<*>,
    private val focusRequester: FocusRequester,
    private val hoverState: MutableState<Any?>,
    private val pressedState: MutableState<Any?>,
    private val draggedState: MutableState<Any?>,
    private val sharedTransitionScope: SharedTransitionScope,
    private val onEvent: (Any?) -> Unit,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val imageState: MutableState<*>,
    private val textState: MutableState<*>
) : LazyListScope.() -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        // The cast throws if the state holds anything other than a List. An empty list produces no
        // items.
        val list = itemList.value as List<*>
        val keyProvider = ItemKeyProvider(androidx.compose.material.r3_2(2), list)
        val typeProvider = ItemContentTypeProvider(list)
        val itemContent = LazyRowItemContent(list, mindMapViewModel, focusManager, coroutineScope, expandedState, itemList, editingState, focusRequester, hoverState, pressedState, draggedState, sharedTransitionScope, onEvent, animatedVisibilityScope, imageState, textState)
        // The item count, both providers and the content all use the same list, so every index
        // they get is in range for this pass.
        lazyScope.items(list.size, keyProvider, typeProvider, itemContent)
    }
}
