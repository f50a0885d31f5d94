/*
 * Implements a DisposableEffectResult whose teardown depends on kind. Kind 0 with no owner closes
 * the map that is open in the Mind held by state and frees its renderer and rebuild-thread
 * bitmaps. Any other kind launches a ResetTask for a LazyListState on owner, which is used as a
 * CoroutineScope.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.ui.editor.ResetTask
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.recycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The types of owner and state depend on kind, and the casts in dispose throw ClassCastException
 * on a mismatch: state must be a MutableState holding a Mind for kind 0, and owner a
 * CoroutineScope with state a LazyListState otherwise.
 */
class ResourceDisposer(
    val kind: Int,
    val owner: Any?,
    val state: Any?
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                // Without an owner, closes the open map and frees the renderer's bitmaps
                if ((owner as Mind?) == null) {
                    val mind = (state as MutableState<*>).value as Mind
                    val controller = mind.controller
                    // The open card is closed before the buffers are freed, and this step is
                    // skipped when no card is current.
                    val card = controller.currentMap.current()
                    if (card != null) {
                        controller.closeMap(card)
                    }
                    val renderer = mind.renderer
                    // Each bitmap is recycled only if present and then set to null, so running
                    // dispose again finds nulls and recycles nothing twice.
                    renderer.frontBitmap?.let { recycle(it) }
                    renderer.frontBitmap = null
                    renderer.backBuffer?.let { recycle(it) }
                    renderer.backBuffer = null
                    renderer.fullBitmap?.let { recycle(it) }
                    renderer.fullBitmap = null
                    val rebuildThread = renderer.rebuildThread
                    rebuildThread.bigBitmap?.let { recycle(it) }
                    rebuildThread.spareBitmap?.let { recycle(it) }
                    rebuildThread.spareBitmap = null
                    rebuildThread.bigBitmap = null
                    // The wake signal is released only after the rebuild thread's bitmaps are
                    // cleared, so whatever waits on it resumes with the buffers already null.
                    rebuildThread.wakeSignal.release()
                    XLog.dbg("free Render")
                    Utils.dumpStack()
                }
            }

            else -> {
                (owner as CoroutineScope).launch(block = ResetTask(state as LazyListState))
            }
        }
    }
}
