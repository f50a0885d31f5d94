/*
 * Composable body for an animated-visibility block that shows a full-width clickable label; a
 * click runs ClearSelectionAction with the editor, both state flags and the selected-card
 * reference.
 */
package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.LazyProviders
import app.mindmap.ui.Mind
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme
import app.resources.Card
import kotlin.jvm.internal.Ref

/**
 * Анонимный блок отрисовки кликабельного текста.
 */
class BookshelfTemplateContent(
    private val shape: RoundedCornerShape,
    private val editor: Mind,
    private val selected: Ref.ObjectRef<Card?>,
    private val enabledState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
) {
    /**
     * As an extension on AnimatedVisibilityScope, it can only be called where that scope is the
     * receiver, such as inside an AnimatedVisibility content lambda.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // clip comes before clickable, so the press feedback follows the rounded shape; both
        // paddings come after clickable, so the padded area also responds to clicks.
        PrimaryText(
            text = LazyProviders.clearSelectionLabel.value.string(),
            Modifier
                .clip(shape)
                .clickable(
                    onClick = ClearSelectionAction(editor, enabledState, visibleState, selected)
                )
                .padding(start = defaultUITheme.padding)
                .padding(vertical = defaultUITheme.padding)
                .fillMaxWidth()
        )
    }
}
