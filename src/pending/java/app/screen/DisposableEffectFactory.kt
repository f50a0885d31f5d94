package app.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * Supplies the DisposableEffect body, whose result is a FlagDisposable bound to the same flag.
 */
class DisposableEffectFactory(
    private val flag: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return FlagDisposable(flag)
    }
}
