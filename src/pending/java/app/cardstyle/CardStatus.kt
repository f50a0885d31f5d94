/*
 * Handles the result of an image dialog: it always sends null on the event channel and dismisses
 * the dialog, and only on confirmation with a bitmap starts a BitmapRunnable on a new thread, once
 * a selected or newly created card exists.
 */
package app.cardstyle

import androidx.compose.ui.graphics.ImageBitmap
import app.events.EventChannels
import app.mindmap.ui.Mind
import app.template.BitmapRunnable
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.dismissPopDialog

/**
 * Обработчик закрытия диалога с изображением.
 */
class CardStatus(private val editor: Mind) : (ImageBitmap?, Boolean, Boolean, Boolean, List<*>) -> Unit {
    override fun invoke(imageBitmap: ImageBitmap?, primaryFlag: Boolean, secondaryFlag: Boolean, confirmed: Boolean, points: List<*>) {
        EventChannels.eventChannel.trySend(null)
        if (confirmed) {
            imageBitmap?.let { saved ->
                // Без выбранной карточки создаётся новая в центре видимой области
                val targetCard = editor.selectedCard() ?: run {
                    // The view centre is mapped into canvas coordinates: width 1000, offsetX 200
                    // and scaleX 2 give (500 + 200) / 2 = 350.
                    val viewportCenterX = (editor.viewWidth() / 2f + editor.transformation().offsetX) / editor.transformation().scaleX
                    val viewportCenterY = (editor.viewHeight() / 2f + editor.transformation().offsetY) / editor.transformation().scaleY
                    editor.newCard(viewportCenterX, viewportCenterY)
                }
                // A null result from newCard means no bitmap work is started, though the dialog is
                // still dismissed.
                targetCard?.let {
                    Utils.runInNewThread(
                        BitmapRunnable(1, saved, editor)
                    )
                }
            }
        }
        dismissPopDialog()
    }
}
