/*
 * Suspend function object that reads an ImageBitmap from the stored path through BitmapUtils,
 * passing fixed 1200 arguments and null, and returns whatever the loader gives.
 */
package app.cardstyle

import androidx.compose.ui.graphics.ImageBitmap
import com.dalneren.utils.canvas.BitmapUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadBitmapCoroutine(private val path: String) : suspend (CoroutineScope) -> ImageBitmap? {
    override suspend fun invoke(scope: CoroutineScope): ImageBitmap? {
        return BitmapUtils.getBitmapFromFile(
            path,
            1200,
            1200,
            null,
        )
    }
}
