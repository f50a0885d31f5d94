/*
 * Draws a small rotatable expand icon for a card in the editor list. Its tint shows whether the
 * card is flagged, and its angle follows the caller's rotation state. Its click runs a
 * ToggleFlagAction that holds the card, the editor, the coroutine scope, the list state, and the
 * caller's menu, interaction, baseline and height-recalculation flags.
 */
package app.ui.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import app.dialog.CardItem
import app.lazy.services.FeedbackIconResource
import com.dalneren.utils.painter
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.PureIcon
import kotlinx.coroutines.CoroutineScope

@Composable
private fun AnimatedVisibilityScope.CardEditorRotatingIcon(
    item: CardItem,
    editor: Mind,
    scope: CoroutineScope,
    listState: LazyListState,
    menuExpanded: MutableState<Boolean>,
    hideInteractions: MutableState<Boolean>,
    currentCardBaseline: MutableState<Int>,
    calculateHeight: MutableState<Boolean>,
    rotation: State<Number>,
) {
    // Reading rotation.value here recomposes the icon on each animation step, and toFloat accepts
    // any Number the state holds.
    val parent_rotation_modifier = Modifier.padding(top = DefaultUITheme.padding).rotate(rotation.value.toFloat())
    val rotation_buttonColor = if (item.flagged) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
    // Only item, editor, scope and listState key the remembered action. If the caller passes
    // different MutableState holders, the old action keeps the first ones.
    PureIcon(
        icon = painter(FeedbackIconResource.expandIcon.value),
        onClick = remember(
            item,
            editor,
            scope,
            listState,
        ) {
            ToggleFlagAction(
                item,
                menuExpanded,
                editor,
                hideInteractions,
                currentCardBaseline,
                calculateHeight,
                scope,
                listState
            )
        },
        modifier = parent_rotation_modifier,
        buttonColor = rotation_buttonColor,
        buttonSize = 20.dp,
    )
}
