/*
 * Supplies the content of an animated visibility block that shows the pen toolbar. The class
 * implements a composable function of AnimatedVisibilityScope, so an instance can be passed
 * directly as that content. It stacks a top spacer above a row. The row holds a ToolsPanel, whose
 * content is a PenToolbarLambda built from the model and the pen state holders, followed by a
 * trailing spacer. The holders are passed by reference, so the toolbar reads and writes the
 * caller's states.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mindmap.ui.Mind
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope

class ToolbarContent(
    private val model: Mind,
    private val visibleState: MutableState<Boolean>,
    private val colorState: MutableState<String>,
    private val widthState: MutableState<Float>,
    private val fillState: MutableState<String>,
    private val strokeState: MutableState<String>,
    private val opacityState: MutableState<Float>,
    private val toolState: MutableState<ActionMode>,
    private val colorPickerState: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animScope: AnimatedVisibilityScope) = with(animScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Theme padding sets the vertical gap above the row, its left inset on the panel and
            // the gap after it.
            Spacer(Modifier.height(defaultUITheme.padding))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Called in the same composition just before ToolsPanel, so its work comes first
                // on every recomposition.
                preparePenToolbar()
                // Expansion comes from visibleState, and that same holder is handed to
                // PenToolbarLambda, so the panel and its content share one flag.
                ToolsPanel(
                    isExpanded(visibleState),
                    Modifier.padding(start = defaultUITheme.padding),
                    content = PenToolbarLambda(
                        model,
                        colorState,
                        visibleState,
                        widthState,
                        fillState,
                        strokeState,
                        opacityState,
                        toolState,
                        colorPickerState,
                        scope
                    ),
                )
                Spacer(Modifier.width(defaultUITheme.padding))
            }
        }
    }
}
