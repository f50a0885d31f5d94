/*
 * Loads a remote image into target and reports progress through the loading and failed flags.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

suspend fun loadPreviewCoroutine(
    url: String,
    loading: MutableState<Boolean>,
    failed: MutableState<Boolean>,
    target: MutableState<ImageBitmap?>,
) {
    loading.value = true
    failed.value = false
    val image = loadRemoteImage(url)
    target.value = image
    // Failure is read back from the stored result, so a null image sets failed to true.
    failed.value = target.value == null
    loading.value = false
}
