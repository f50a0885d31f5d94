package app.cardstyle

import com.dalneren.utils.canvas.BitmapUtils

/**
 * Корутина загрузки изображения из файла.
 */
class LoadScaledBitmapCoroutine(
    private val path: String,
) {
    /**
     * The bitmap is loaded with 1200 by 1200 passed as the size arguments.
     */
    suspend fun load() = BitmapUtils.getBitmapFromFile(path, 1200 ,1200, null)
}
