/*
 * Acts as a callback whose job depends on branch. When branch is non-zero, target is a Card and a
 * bitmap of it is rendered into resultState. When branch is zero, target is first run as a
 * function, and then the camera action runs at once if the permission is already held or after a
 * permission request if it is not. In that branch resultState must already hold a Boolean.
 */
package app.screen

import androidx.compose.foundation.text.input.internal.b2_2
import androidx.compose.runtime.MutableState
import app.ImageRenderer
import app.mind.download.PermissionGrantAction
import app.mindmap.model.Card
import app.mindmap.ui.CardButton
import app.mindmap.ui.Mind
import app.mindmap.ui.TextRenderFlags
import app.resources.Strings
import app.resources.cameraPermissionMessage
import com.dalneren.utils.stringBlock
import com.dalneren.utils.system.PERMISSION_CAMERA
import com.dalneren.utils.system.Permission

class CameraCaptureAction(
    private val target: Any,
    private val viewModel: Mind,
    private val resultState: MutableState<Any?>,
    private val branch: Int
) : () -> Unit {
    override fun invoke() {
        if (branch != 0) {
            val card = target as Card
            // Measuring first ensures the text height read below matches the card's current text.
            card.textModel.measure()
            // The height is the text height truncated to an int plus 16 / 4 = 4; for example, a
            // text height of 100.7 gives 104 pixels.
            resultState.value = ImageRenderer.renderBitmap(
                card,
                viewModel,
                card.width.toInt(),
                card.textModel.height.toInt() + 16f.toInt() / 4,
                TextRenderFlags(true, true, 363)
            )
        } else {
            (target as () -> Unit)()
            // This cast throws if resultState holds null or a non-Boolean value, which is what the
            // other branch stores there.
            val granted = resultState.value as Boolean
            val onGranted = PermissionGrantAction(1, granted, viewModel)
            val hasPermission = Permission.hasPermission(PERMISSION_CAMERA)
            // The same onGranted object is either called directly or passed, wrapped by b2_2, to
            // the permission request for it to use later.
            if (hasPermission) onGranted()
            else Permission.requestPermission(
                PERMISSION_CAMERA,
                Strings.cameraPermissionMessage.stringBlock(),
                b2_2(onGranted, 3),
                CardButton(4)
            )
        }
    }
}
