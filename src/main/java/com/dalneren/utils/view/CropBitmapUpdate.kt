/*
 * Replaces the shown output bitmap with a new one and marks the crop state as changed, recycling
 * the old output first.
 */
package com.dalneren.utils.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

import com.dalneren.utils.recycle

import kotlinx.coroutines.CoroutineScope

private class CropBitmapUpdate(
    private val bitmap: ImageBitmap,
    private val newBitmap: ImageBitmap,
    private val state: CropImage2State,
    private val outBitmap: MutableState<ImageBitmap>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        outBitmap.value.also {
            // The source bitmap is never recycled here; only an earlier derived output is.
            if (it != bitmap)
                it.recycle()
        }
        outBitmap.value = newBitmap
        state.hasChanged = true

    }
}
