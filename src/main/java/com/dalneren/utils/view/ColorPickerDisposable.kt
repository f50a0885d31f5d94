/*
 * Acts as a disposal hook that saves the last chosen box colour into the recent-colour lists.
 */
package com.dalneren.utils.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ColorPickerDisposable(
    private val lastBoxColor: MutableState<Number?>,
    private val lastUserColors: MutableState<List<Int>>
) : DisposableEffectResult{
    override fun dispose() {
        // The Number is cut down to an Int. A colour that is null, or already in lastColors,
        // leaves both lists unchanged. Otherwise it is put at the front, and lastColors gets a
        // copy of the new list.
        lastBoxColor.value?.toInt()?.let { color ->
            if (!lastColors.contains(color)) {
                lastUserColors.value = listOf(color) + lastUserColors.value
                lastColors = lastUserColors.value.toMutableList()
            }
        }
    }
}
