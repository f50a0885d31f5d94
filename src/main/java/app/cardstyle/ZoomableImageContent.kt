/*
 * Shows an image full screen over a dark scrim and lets it be zoomed and panned. Shared scale and
 * offset states are updated by a gesture handler and applied by the graphics layer. Tapping the
 * scrim or the round close button calls onDismiss, while taps on the image itself are swallowed so
 * they do not close the view.
 */
package app.cardstyle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme

@Composable
internal fun ZoomableImageContent(
    onDismiss: () -> Unit,
    image: ImageBitmap,
    contentDescription: String,
    scale: MutableState<Float>,
    offset: MutableState<Offset>
) {
    // The scrim is almost opaque black, so content behind it stays only faintly visible.
    val scrim = Color.Black.copy(alpha = 0.92f)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(scrim)
            .noRippleClickable(onClick = onDismiss),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The empty click handler stops image taps from reaching the scrim's dismiss click.
            // The gesture handler is remembered so one instance survives recomposition.
            // graphicsLayer only changes drawing, so the image keeps its padded full-size layout
            // whatever the zoom.
            Image(
                contentDescription = contentDescription,
                contentScale = ContentScale.Fit,
                bitmap = image,
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable(onClick = {})
                    .pointerInput(Unit, remember { TransformGestureHandler(scale, offset) })
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        translationX = offset.value.x,
                        translationY = offset.value.y
                    )
            )
        }
        // Declared after the image box so it draws on top, at the top-right corner of the scrim.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.18f))
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            // A single multiplication-sign character serves as the close mark.
            PrimaryText(
                text = "\u00D7",
                color = Color.White,
                fontSize = defaultUITheme.textSize
            )
        }
    }
}
