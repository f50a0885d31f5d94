/*
 * Suspends the calling coroutine for 700 milliseconds, then has the view model focus the target
 * card.
 */
package app.ui.editor

import app.mindmap.ui.Mind
import app.resources.Card
import kotlinx.coroutines.delay

class DelayedRefreshJob(private val viewModel: Mind, private val target: Card) {
    suspend fun run() {
        delay(700)
        viewModel.focusCard(target)
    }
}
