/*
 * Lays out the tools popup as a top-start column holding GuideShownAction, whose callback is a
 * ToolsPopupAction built over the view model's shared boolean state.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.mindmap.ui.Mind

class ToolsPopupContent(
    private val viewModel: Mind,
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The callback is remembered without keys, so the same ToolsPopupAction instance, tied
            // to the constructor's state, is kept across recompositions.
            GuideShownAction(viewModel, remember { ToolsPopupAction(state, 1) })
        }
    }
}
