package app.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * Supplies the DisposableEffect body, whose result is a FlagDisposable bound to the same flag;
 * built from the three states, it builds a DisposableEffectResult2 from them instead (the effect
 * scope argument is ignored).
 */
class DisposableEffectFactory(
    private val flag: MutableState<Boolean>,
    private val dropdownState: DropdownOwner? = null,
    private val filterState: MutableState<*>? = null
) : (DisposableEffectScope) -> DisposableEffectResult {
    constructor(dropdownState: DropdownOwner, visibilityState: MutableState<Boolean>, filterState: MutableState<*>) :
        this(visibilityState, dropdownState, filterState)

    /**
     * Creates a new result on every call, so each effect run gets its own instance.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (dropdownState != null && filterState != null) return DisposableEffectResult2(dropdownState, flag, filterState)
        return FlagDisposable(flag)
    }
}
