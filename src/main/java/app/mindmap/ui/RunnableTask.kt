package app.mindmap.ui

import app.resources.Res
import app.resources.importFailed
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock

/**
 * A small task run on the UI thread, chosen by [kind]. Kind 4 follows a failed import: it tells
 * the user the import failed.
 */
class RunnableTask(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Only kind 4 does anything, and every other kind is a no-op.
            4 -> showToasthadIcon(stringBlock(Res.string.importFailed))
        }
    }
}
