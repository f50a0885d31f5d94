package app.ui.editor

import androidx.compose.ui.graphics.Color
import app.element.Content
import app.formula.FormulaRecognizer
import app.mindmap.ui.Mind
import app.mindmap.ui.Renderer
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.canvas.saveToFile
import com.dalneren.utils.dialog.PopDialogConfig
import com.dalneren.utils.dialog.showPopDialog
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.recycle
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.toFile

/**
 * Exports a card as an image, recognizes its LaTeX formula and shows the result.
 */
object LatexImageExporter {

    // Cache: avoids redundant export when content hasn't changed since last export
    private var cachedItems: List<Content>? = null
    private var cachedLatex: String? = null
    private var cachedImagePath: String? = null

    @JvmStatic
    fun showPreview(mind: Mind, latex: String, imagePath: String, contents: List<Content>) {
        Utils.runInRoutineSuspend {
            val bitmap = BitmapUtils.getBitmapFromFile(imagePath) ?: return@runInRoutineSuspend
            showPopDialog(PopDialogConfig(dismissOutside = false)) {
                LatexResultContent(imagePath, latex, bitmap, mind, contents).Content()
            }
        }
    }

    /**
     * Renders the card as a PNG and recognizes the LaTeX formula,
     * then shows the result in a popup dialog.
     * Skips re-export if content is unchanged since last call.
     */
    suspend fun exportLatex(mind: Mind, items: ArrayList<Content>) {
        // Skip if already exported this exact content and file still exists
        val cachedList = cachedItems
        val latex = cachedLatex
        val path = cachedImagePath
        // An empty cached formula is never reused, and the cache is only used while the result
        // image is still on disk.
        if (cachedList != null && latex != null && path != null && latex.isNotEmpty() && fileExists(path)) {
            // Items are compared by identity and order, so an item replaced by a new object forces
            // a fresh export even if its content is equal.
            val itemsChanged = cachedList.size != items.size || !items.zip(cachedList).all { (a, b) -> a === b }
            if (!itemsChanged) {
                showPreview(mind, latex, path, items)
                return
            }
        }

        // With no current card nothing is rendered and the busy flag is never set.
        val card = mind.currentCard() ?: return
        try {
            mind.setBusy(true)
            val bitmap = Renderer.renderCardBitmap(mind.renderer, card, items, Color.Black, 20)
                ?: return

            // The rendered bitmap goes to a temporary file; the recognizer writes the result image to imagePath
            val tmpPath = Mind.tempPngName() + ".png"
            // Separate names keep the recognizer's output from overwriting its own input image.
            val imagePath = Mind.tempPngName() + ".png"
            bitmap.saveToFile(tmpPath)
            val recognized = FormulaRecognizer.recognizeLatex(tmpPath, bitmap, saveToFile = true, imagePath)
            if (recognized.isNotEmpty()) {
                // The cache is updated only when recognition yields text, so a failed run leaves
                // the previous result in place.
                cachedItems = items.safeList()
                cachedLatex = recognized
                cachedImagePath = imagePath
                showPreview(mind, recognized, imagePath, items)
            }
            // Only the input image is removed; the result image must stay because the cache points
            // to it.
            tmpPath.toFile().delete()
            bitmap.recycle()
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        } finally {
            // The busy flag is cleared on every exit after it was set, including a failed render
            // or an exception.
            mind.setBusy(false)
        }
    }
}
