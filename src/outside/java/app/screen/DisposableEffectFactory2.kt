/*
 * Adapts four shared states into a DisposableEffect callback: each time the effect starts, it
 * builds a BookshelfScreenDisposable over the same four states and returns it as the effect's
 * result.
 */
package app.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposableEffectFactory2(
    val visibleState: MutableState<out Any?>,
    val titleState: MutableState<out Any?>,
    val countState: MutableState<out Any?>,
    val flagState: MutableState<out Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        BookshelfScreenDisposable(visibleState, titleState, countState, flagState)
}
