package app.cardstyle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.close
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon

/**
 * One picked attachment of a feedback (FeedbackItemContent): the image at [uri], with a close icon
 * in its corner that removes it ([onRemove]).
 */
@Composable
fun attachmentPreview(uri: String, onRemove: () -> Any?) {
    // The file is decoded once per uri, not on every recomposition. A null bitmap leaves only the
    // close icon showing.
    val image = remember(uri) { BitmapUtils.getBitmapFromFile(uri) }
    // The close icon sits in the top-end corner, over the 80 dp image.
    Box(Modifier.size(80.dp), contentAlignment = Alignment.TopEnd) {
        // Crop fills the square without distorting the image and cuts off whatever overflows.
        image?.let { Image(it, contentDescription = uri, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        PureIcon(painter(Res.drawable.close), { onRemove() })
    }
}
