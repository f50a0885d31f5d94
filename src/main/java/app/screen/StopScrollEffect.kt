/*
 * Cancels any ongoing scroll of a lazy grid, using a priority that user-driven scrolling cannot
 * override.
 */
package app.screen

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.grid.LazyGridState

private suspend fun StopScrollEffect(gridState: LazyGridState) {
    gridState.stopScroll(MutatePriority.PreventUserInput)
}
