/*
 * Draws a circle for the current link line color index and a popup color picker whose visibility
 * follows popupVisibleState. Clicking the circle and dismissing the popup both go through prebuilt
 * actions that share these same states. The picker content gets the owner plus the index, selected
 * link and visibility states, so it can change them directly.
 */
package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mindmap.ui.Mind
import app.resources.CardLink
import app.screen.ColorPopupAction
import com.dalneren.utils.view.ColorCircle
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.MutableStateAction as StateUpdateLambda
import com.dalneren.utils.view.defaultUITheme

class LinkLineColorPopupContent(
        val owner: Mind,
        val colorIndexState: MutableState<Int>,
        val popupVisibleState: MutableState<Boolean>,
        val selectedColorState: MutableState<CardLink?>,
) {
        /**
         * Declared on AnimatedVisibilityScope, so it can only be called from inside animated
         * visibility content.
         */
        @Composable
        fun AnimatedVisibilityScope.Content() {
                val currColorIndex= colorIndexState.value
               ColorCircle(
                        color = currColorIndex,
                        modifier = Modifier.size(defaultUITheme.iconSize),
                        onClick =
                        remember {
                                // Remembered with no key, so it keeps the first popupVisibleState
                                // instance for as long as this call stays in the composition.
                                StateUpdateLambda(popupVisibleState, 1)
                        },
                )

                // Rebuilt on every recomposition from the current visibility value, so writing
                // popupVisibleState shows or hides the popup.
                val popupState = PopupState(
                        isVisible = popupVisibleState.value,
                )
                PopupView(
                        popupState = popupState,
                        onDismissRequest =
                        remember(owner) {
                                // Keyed on owner, so a different owner yields a fresh dismiss
                                // action.
                                ColorPopupAction(
                                        popupVisibleState,
                                        colorIndexState,
                                        selectedColorState,
                                        owner,
                                        2
                                )
                        },
                        content = {
                        PopupColorPicker(
                                owner,
                                colorIndexState,
                                selectedColorState,
                                popupVisibleState,
                        )(this)
                        },
                )
        }
}
