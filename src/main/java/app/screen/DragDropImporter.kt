/*
 * Runs one of two background actions, chosen by which constructor built it. The three untyped
 * fields are cast back in invoke to the types that constructor stored. Mode 0 requests a payment
 * for an amount held in state and posts the resulting code URL to the UI thread. Mode 1 handles
 * files dropped on the mind map viewer. Images go into the card under the drop point, or into new
 * stacked cards, and .map or .mh files are opened as books.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import app.ui.editor.EditorConfig
import app.user.AccountManager
import app.net.json.PayProResult
import com.dalneren.utils.DragDropData
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.view.getDefaultUITheme
import com.dalneren.utils.view.getPx
import menu.MindFileManager

class DragDropImporter : () -> Unit {
    /**
     * Builds the drop action (mode 1). owner is the viewer, items the dropped paths and extra the
     * drop event.
     */
    constructor(t: Mind, data: List<String>, event: DragDropData, editorConfig: EditorConfig) {
        mode = 1
        owner = t
        items = data
        extra = event
    }
    /**
     * Builds the payment action (mode 0). The states must hold an Int amount, a String and a
     * PayProResult, matching the casts in invoke.
     */
    constructor(state: androidx.compose.runtime.MutableState<*>, state_: androidx.compose.runtime.MutableState<*>, state_s: androidx.compose.runtime.MutableState<*>) {
        mode = 0
        owner = state
        items = state_
        extra = state_s
    }
    val mode: Int
    val owner: Any
    val items: Any
    val extra: Any
    override fun invoke() {
        when (mode) {
            0 -> {
                // Nothing happens if the payment, its data or its codeUrl is null.
                var payment = AccountManager.instance.requestPayment((owner as MutableState<Int>).value)
                if (payment != null) {
                    val file = payment.result?.data
                    if (file != null) {
                        file.codeUrl?.let { codeUrl -> Utils.runInUIThread(SetSelectionAction(codeUrl, payment, items as MutableState<String>, extra as MutableState<PayProResult>)) }
                    }
                }
            }
            else -> {
                val tasks = owner as Mind
                val toolbar = items as List<String>
                val arguments = extra as DragDropData
                try {
                    // The viewer stays busy for the whole loop, and the finally block clears it
                    // even after an exception.
                    tasks.setBusy(true)
                    val controller = tasks.controller
                    // The target card is looked up only once, from the first image's drop point,
                    // and then reused, so every later image aims at that same card.
                    var lastCard: Card? = null
                    var imageOffsetX = 0.0f
                    var imageOffsetY = imageOffsetX
                    for (s in toolbar) {
                        if (Utils.isImageFile(s)) {
                            // Screen coordinates become map coordinates by adding the view offset
                            // and dividing by the scale. For example, x=200, offsetX=100 and
                            // scaleX=2 give 150. For y, the top toolbar height is subtracted
                            // first.
                            val x = (arguments.x + tasks.transformation().offsetX) / tasks.transformation().scaleX
                            val y = (arguments.y - getPx(getDefaultUITheme().topToolbarHeight) + tasks.transformation().offsetY) / tasks.transformation().scaleY
                            if (lastCard == null) {
                                lastCard = controller.currentMap.findCardAt(x, y)
                            }
                            val dragDrop = lastCard
                            // the image goes into the card under the drop point, else into a new card
                            val inserted = if (dragDrop != null) {
                                tasks.selectCard(dragDrop)
                                val image = controller.addImageFromPath(s)
                                if (image != null) {
                                    // Each image in the card is shifted by the running offsets:
                                    // the first at (0,0), the second at (30,30), and so on.
                                    image.applyTransformation(Transformation().apply { offsetX = imageOffsetX; offsetY = imageOffsetY }, false, false)
                                    true
                                } else false
                            } else false
                            if (!inserted) {
                                // The fallback card is placed lower by imageOffsetY. Its height
                                // and margin are then added, so the next fallback card stacks
                                // below it.
                                val addCard = tasks.addCard(dragDrop, "", x, y + imageOffsetY)
                                if (addCard != null) {
                                    controller.addImageFromPath(s)
                                    imageOffsetY += addCard.height + addCard.nextMargin
                                } else Unit
                            }
                            // Every image moves the next one 30 further on both axes, whichever
                            // path it took.
                            imageOffsetX += 30.0f
                            imageOffsetY += 30.0f
                            XLog.dbg("insert image done")
                        } else {
                            // Non-image files are opened only for .map and .mh extensions; other
                            // files are skipped silently.
                            if (s.endsWith(".map") || s.endsWith(".mh")) {
                                val instance = MindFileManager.lazyInstance.value
                                val centreLeft = instance.openFile(s, false, null)
                                if (centreLeft != null) {
                                    tasks.openBook(centreLeft)
                                    tasks.refresh(true)
                                } else Unit
                            } else Unit
                        }
                    }
                } catch (notFound: Exception) {
                    // Any exception ends the loop, so the remaining dropped files are not
                    // processed.
                    XLog.errorCurrent(notFound)
                } finally {
                    tasks.setBusy(false)
                }
            }
        }
    }
}
