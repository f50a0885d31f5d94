package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mindmap.ui.Mind
import app.screen.ColorPopupAction
import com.dalneren.utils.view.ColorCircle
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.StateUpdateLambda
import com.dalneren.utils.view.defaultUITheme

/**
 * Composable content for the link line color control: a color circle that opens a popup color
 * picker.
 */
class LinkLineColorPopupContent(
        val owner: Mind,
        val colorIndexState: MutableState<Int>,
        val popupVisibleState: MutableState<Boolean>,
        val selectedColorState: MutableState<Int>,
) {
        @Composable
        fun AnimatedVisibilityScope.Content() {
                // Reading the state here recomposes the circle whenever the index changes.
                val currColorIndex= colorIndexState.value
               ColorCircle(
                        colorIndex = currColorIndex,
                        modifier = Modifier.size(defaultUITheme.iconSize),
                        onColorClick =
                        remember {
                                StateUpdateLambda(popupVisibleState, 1)
                        },
                )

                // A new PopupState is built on every recomposition from the current visibility
                // flag.
                val popupState = PopupState(
                        isPopupVisible = popupVisibleState.value,
                )
                PopupView(
                        state = popupState,
                        onDismissRequest =
                        remember(owner) {
                                ColorPopupAction(
                                        popupVisibleState,
                                        colorIndexState,
                                        selectedColorState,
                                        owner,
                                        2
                                )
                        },
                        content =
                        PopupColorPicker(
                                owner,
                                colorIndexState,
                                selectedColorState,
                                popupVisibleState,
                        ),
                )
        }
}
