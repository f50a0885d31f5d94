package app.screen

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * Effect factory that builds a DisposableEffectResult2 from the three states; the effect scope
 * argument is ignored.
 */
class DisposableEffectFactory(
    private val dropdownState: DropdownOwner,
    private val visibilityState: MutableState<Boolean>,
    private val filterState: MutableState<*>
) : (DisposableEffectScope) -> DisposableEffectResult2 {
    /**
     * Creates a new result on every call, so each effect run gets its own instance.
     */
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult2 {
        return DisposableEffectResult2(dropdownState, visibilityState, filterState)
    }
}
