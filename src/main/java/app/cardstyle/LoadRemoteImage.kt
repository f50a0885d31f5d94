package app.cardstyle

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** The image at [url] (loadPreviewCoroutine), or null when it can't be fetched or decoded. */
suspend fun loadRemoteImage(url: String): ImageBitmap? = withContext(Dispatchers.IO) {
    // Any failure (bad URL, network error, unreadable data) becomes null, and so does a stream
    // that decodeStream can't decode.
    runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap() }.getOrNull()
}
