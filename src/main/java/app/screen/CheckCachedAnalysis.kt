/*
 * Runs chemistry recognition on the whiteboard drawing and writes the outcome into the caller's
 * state through setter and getter lambdas. If the board reports no change and lastResult is
 * cached, that result is restored and recognition is skipped. Otherwise the exported bitmap is
 * saved as a PNG, an analytics event is sent, and the file is handed to the recognizer. A
 * non-empty result opens the panel, swaps in the new bitmap and refreshes lastResult.
 */
package app.screen

import unnamed.analytics.Analytics
import unnamed.PathJoiner
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.cardstyle.WhiteBoardState
import app.mindmap.ui.Mind
import app.formula.FormulaRecognizer
import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.canvas.saveToFile
import com.dalneren.utils.recycle

suspend fun CheckCachedAnalysis(
    whiteBoard: MutableState<WhiteBoardState>,
    setResultText: (String?) -> Unit,
    setDismissed: (Boolean) -> Unit,
    setPendingBitmap: (ImageBitmap?) -> Unit,
    getPendingBitmap: () -> ImageBitmap?,
    getResultText: () -> String?
) {
    // An unchanged board reuses the last recognition result
    if (whiteBoard.value.hasChanged?.invoke() == false) {
        // Reached only when hasChanged exists and returns false; a null callback or a missing
        // cache falls through to a fresh recognition.
        val last = lastResult
        if (last != null) {
            setResultText(last.text)
            setDismissed(true)
            setPendingBitmap(last.image)
            return
        }
    }
    Analytics.runSuspendSafely {
        // A missing exporter or a null bitmap ends the block without touching any state.
        val bitmap = whiteBoard.value.exportBitmap?.invoke() ?: return@runSuspendSafely
        val tempPath = PathJoiner.join(Mind.BoardPaths.tempDir(), ".png")
        val tempPath2 = PathJoiner.join(Mind.BoardPaths.tempDir(), ".png")
        XLog.info("tempPath: file://${tempPath}")
        bitmap.saveToFile(tempPath)
        EventAnalysis.getInstance()?.sendEvent("analyseChemistryFromBrush")
        val result = FormulaRecognizer.recognizeChemistry(tempPath, bitmap)
        // An empty result leaves the previous text, bitmap and cache in place.
        if (result.isNotEmpty()) {
            setResultText(result)
            setDismissed(true)
            // Free the previously shown bitmap before replacing it
            getPendingBitmap()?.recycle()
            setPendingBitmap(null)
            setPendingBitmap(bitmap)
            // Reads back through the getters so the cache holds exactly what the caller stored.
            lastResult = ChemistryResult(getPendingBitmap(), getResultText(), tempPath)
        }
    }
}
