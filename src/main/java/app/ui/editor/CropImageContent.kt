package app.ui.editor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.element.Content
import com.dalneren.utils.view.CropImage2State
import com.dalneren.utils.view.CropImageView
import kotlin.jvm.internal.Ref
import app.mindmap.ui.Mind

class CropImageContent(
    private val cropStateRef: Ref.ObjectRef<CropImage2State?>,
    private val bitmap: ImageBitmap,
    private val viewModel: Mind,
    private val callbacks: Content,
    private val resultRef: Ref.ObjectRef<String>,
) {
    @Composable
    fun Content() {
        // Keeps the crop state in cropStateRef, so the caller reads the latest crop; the save
        // callback writes into resultRef.
        CropImageView(
            bitmap = bitmap,
            modifier = Modifier.fillMaxSize(),
            state = cropStateRef.element!!,
            onCrop = SaveDialogCallback(viewModel, callbacks, resultRef),
        )
    }
}
