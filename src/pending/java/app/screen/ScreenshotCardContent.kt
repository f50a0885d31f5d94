/*
 * Draws a screenshot card: a white box clipped to the given corner shape holds the screenshot, 180
 * dp wide, in a container whose modifier comes from Logger2. Overlaid on the same top-start corner
 * is a row that pushes a shadowed corner element to its right end.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import unnamed.Logger2
import com.dalneren.utils.view.ShadowBackground
import com.dalneren.utils.view.getDefaultUITheme

class ScreenshotCardContent(
    private val cornerShape: RoundedCornerShape,
    private val screenshot: ImageBitmap,
    private val viewModel: Mind
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.clip(cornerShape).background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Logger2.imageContainer(Modifier),
                contentAlignment = Alignment.TopStart
            ) {
                // Tapping runs CaptureImageAction with 0, the view model and the bitmap; remember
                // keyed on both rebuilds the handler only when either changes.
                Image(
                    bitmap = screenshot, contentDescription = "Screenshot",
                    modifier = Modifier.clip(cornerShape).width(180.dp).clickable(onClick = remember(viewModel, screenshot) { CaptureImageAction(0, viewModel, screenshot) })
                )
            }
            // The theme padding is added twice to the image width, so with 8 dp padding the row is
            // 196 dp wide.
            Row(
                modifier = Modifier.width(180.dp + getDefaultUITheme().padding * 2),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes all free width, pushing the shadow element to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
                ShadowBackground(content = ShadowContent.cornerContent)
            }
        }
    }
}
