package app.ui.editor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import cards.CardLayoutCallbacks
import com.dalneren.utils.view.CropImage2State
import com.dalneren.utils.view.CropImageView
import kotlin.jvm.internal.Ref
import app.mindmap.ui.Mind

class CropImageContent(
    private val cropStateRef: Ref.ObjectRef<CropImage2State>,
    private val bitmap: ImageBitmap,
    private val viewModel: Mind,
    private val callbacks: CardLayoutCallbacks,
    private val resultRef: Ref.ObjectRef<ImageBitmap?>,
) {
    @Composable
    fun Content() {
        // Takes a snapshot when opened and keeps the crop state in cropStateRef, so the caller
        // reads the latest crop; the save callback writes into resultRef.
        CropImageView(
            croppedImage = bitmap,
            modifier = Modifier.fillMaxSize(),
            needCropping = true,
            uiOnly = false,
            takeSnapshotOnOpen = true,
            initializeCropState = remember { CropStateInitializer() },
            cropImageState = cropStateRef.element,
            onSaveResult = SaveDialogCallback(viewModel, callbacks, resultRef),
        )
    }
}
