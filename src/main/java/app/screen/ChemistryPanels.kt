package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalneren.utils.UtilsString
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.TextButton
import com.dalneren.utils.view.defaultUITheme
import resources.ButtonStrings
import com.dalneren.utils.string

// The chemistry view's parts (ChemistryAiView, CheckCachedAnalysis), written from their calls.

/** A recognition of the chemistry view: the board's bitmap, the recognized text, the file sent. */
class ChemistryResult(val image: ImageBitmap?, val text: String?, val path: String)

/** The view's cancel button: the result image goes, with its path and shown flag. */
fun ClearResultAction(
    resultPath: String?,
    setResultPath: (String?) -> Unit,
    resultImage: ImageBitmap?,
    setResultImage: (ImageBitmap?) -> Unit,
    hasResult: Boolean,
    setHasResult: (Boolean) -> Unit,
) {
    /**
     * The shown flag is cleared first, then the image and its path.
     */
    setHasResult(false)
    setResultImage(null)
    setResultPath(null)
}

/**
 * The panel over the board once a recognition came back: the drawing sent ([bitmap]) and the
 * recognized [text]; cancel goes back to the board ([setDismissed] false), close closes the view.
 */
@Composable
fun AnalysisPanelContent(
    padding: Dp,
    setDismissed: (Boolean) -> Unit,
    bitmap: ImageBitmap?,
    text: String?,
    onClose: () -> Unit,
) {
    // Only the top is padded here. The content column pads its own sides, so the buttons below
    // span the full width.
    Column(
        Modifier.fillMaxSize().background(defaultUITheme.baseBackgroundColor).padding(top = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the content all the height the buttons leave, which keeps the buttons
        // at the bottom.
        Column(Modifier.weight(1f).padding(horizontal = padding)) {
            // A null bitmap shows no image, and an image is at most 300 dp tall.
            bitmap?.let { Image(it, "chemistry", Modifier.fillMaxWidth().heightIn(max = 300.dp)) }
            BaseDivider(Modifier.padding(vertical = defaultUITheme.padding))
            // A null text shows as empty.
            PrimaryText(text ?: "")
        }
        // Cancel only clears the dismissed state; the bitmap and text stay as given.
        PanelButtons({ setDismissed(false) }, onClose)
    }
}

/**
 * The panel of a result image ([image]); cancel takes it away ([hasResult] false, [resultImage]
 * null), close closes the view's panels ([setDismissed] false).
 */
@Composable
fun ResultImagePanel(
    padding: Dp,
    image: ImageBitmap,
    resultText: (String?) -> Unit,
    setDismissed: (Boolean) -> Unit,
    hasResult: (Boolean) -> Unit,
    resultImage: (ImageBitmap?) -> Unit,
    pendingBitmap: ImageBitmap?,
) {
    Column(
        Modifier.fillMaxSize().background(defaultUITheme.baseBackgroundColor).padding(top = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image takes all the height the buttons leave.
        Image(image, "result", Modifier.weight(1f).fillMaxWidth().padding(horizontal = padding))
        // Cancel clears the image and its flag. Close clears the flag and the dismissed state but
        // leaves the image set.
        PanelButtons({ hasResult(false); resultImage(null) }, { hasResult(false); setDismissed(false) })
    }
}

@Composable
private fun PanelButtons(onCancel: () -> Unit, onClose: () -> Unit) {
    BaseDivider(Modifier.padding(vertical = defaultUITheme.padding))
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        // Both buttons have weight 1f, so they split the row equally.
        TextButton(ButtonStrings.cancelResource.value.string(), Modifier.weight(1f), onClick = onCancel)
        TextButton(UtilsString.close(), Modifier.weight(1f), onClick = onClose)
    }
}
