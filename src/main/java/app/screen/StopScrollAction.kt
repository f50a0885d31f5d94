/*
 * Suspending action that halts any running scroll of the grid; PreventUserInput is the top
 * MutatePriority, so even a user drag is cancelled.
 */
package app.screen

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

public class StopScrollAction(private val state: LazyGridState) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    state.stopScroll(MutatePriority.PreventUserInput)
  }
}
