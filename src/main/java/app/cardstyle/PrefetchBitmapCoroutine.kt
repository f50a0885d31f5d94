/*
 * Decodes a bitmap from a file path on the Default dispatcher and stores it in state.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import com.dalneren.utils.canvas.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prefetchBitmapCoroutine(useBitmap: Boolean, path: String, state: MutableState<androidx.compose.ui.graphics.ImageBitmap?>) {
    // When useBitmap is false, nothing is decoded and state keeps its previous value.
    if (useBitmap)  withContext(Dispatchers.Default) {
        val bmp = BitmapUtils.getBitmapFromFile(path, 200, 200, null)
        state.value = bmp
    }
}
