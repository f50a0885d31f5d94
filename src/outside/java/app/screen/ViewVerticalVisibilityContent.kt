package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.buttonBackground
import com.dalneren.utils.view.defaultUITheme
import app.mindmap.ui.Mind
import app.menu.BookItem
import app.template.TemplateCallback
import app.zalbenix.ScopeRegistryB
import app.zalbenix.LazyProvidersA

/**
 * Draws a padded row under animated visibility with two controls: a text button that empties the
 * item list and hides the panel, and a rounded clickable label whose text follows the visible
 * state. The label's click runs a TemplateCallback built from the view model and the shared
 * selection, visibility, query, sort, expansion and item states. All of these are MutableState or
 * snapshot objects passed by reference, so the button and the callback act on the same states the
 * caller observes.
 */
class ViewVerticalVisibilityContent( 
    private val viewModel: Mind, private val visible: MutableState<Boolean>,
    private val selectedItem: MutableState<BookItem?>, private val query: MutableState<String>, private val sortMode: MutableState<Int>,
    private val expanded: MutableState<Boolean>, private val items: SnapshotStateList<BookItem>
): @Composable (AnimatedVisibilityScope.() -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Row(modifier = Modifier.fillMaxWidth()
            .padding(start = defaultUITheme.edgePadding)
            .padding(bottom = defaultUITheme.padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The items are cleared before visible is set to false, so the list is already empty
            // when the panel starts to hide.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) { TextButton(onClick = {
                items.clear()
                visible.value = false
            }) { TextButtonLabel() }}

            // The gap between the two controls is twice the theme padding.
            Spacer(modifier = Modifier.width(defaultUITheme.padding * 2))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // the label depends on the current visibility state
                val label = if (visible.value) ScopeRegistryB.visibleModeLabel else LazyProvidersA.hiddenModeLabel
                PrimaryText(label.string(),
                    Modifier.clip(RoundedCornerShape(defaultUITheme.padding * 3))
                        .clickable(
                            onClick = remember(viewModel) {
                                // remember keyed on viewModel keeps one callback instance across
                                // recompositions and builds a new one only when viewModel changes;
                                // the other states need no key because the same state objects are
                                // passed in each time.
                                TemplateCallback(viewModel, selectedItem, visible, query, sortMode, expanded, items)
                            })
                        .buttonBackground()
                        .padding(horizontal = horizontalPadding(2f), vertical = defaultUITheme.padding / 2f),
                    color = Color.White
                )
            }
        }
    }
}
