/*
 * Shifts each press position into the padded content's coordinates and hands it to the rich-text
 * state, then runs a press animation. collect routes every interaction from the source through one
 * PressEmitter. That emitter reacts only to PressInteraction.Press and ignores every other
 * interaction. It first records the shifted offset on the state holder and then suspends inside
 * PressAnimator.
 */
package app.input

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.richtext.PressAnimator
import app.richtext.RichTextState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class InteractionCollector(
    private val interactionSource: MutableInteractionSource,
    private val density: Density,
    private val stateHolder: RichTextState,
    private val padding: PaddingValues,
    private val layoutDirection: LayoutDirection,
) {
    class PressEmitter(
        private val density: Density,
        private val stateHolder: RichTextState,
        private val padding: PaddingValues,
        private val layoutDirection: LayoutDirection,
    ) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            if (value is PressInteraction.Press) {
                // Padding is in Dp, so it is turned into pixels with the screen density before
                // subtraction. For example, a press at (50, 30) with 16dp start and 8dp top
                // padding at density 2 gives (50 − 32, 30 − 16) = (18, 14).
                val offset = value.pressPosition.minus(
                    Offset(
                        x = with(density) {
                            padding.calculateStartPadding(layoutDirection).toPx()
                        },
                        y = with(density) { padding.calculateTopPadding().toPx() }
                    )
                )
                stateHolder.updatePressOffset(offset, null)
                // coroutineScope waits for the animation block and all its children to finish, so
                // emit, and therefore delivery of the next interaction, is held until the
                // animation ends.
                coroutineScope(PressAnimator(stateHolder, offset))
            }
        }
    }

    suspend fun collect() {
        interactionSource.interactions.collect(
            PressEmitter(
                density = density,
                stateHolder = stateHolder,
                padding = padding,
                layoutDirection = layoutDirection
            )
        )
    }
}
