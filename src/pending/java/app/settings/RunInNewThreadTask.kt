/*
 * Runs BookshelfRecycleClick on a new thread when mode is 0, and BaseTool otherwise, both with
 * model.
 */
package app.settings

import com.dalneren.utils.Utils
import mindmap.Mind

class RunInNewThreadTask(val model: Mind, val mode: Int) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            Utils.runInNewThread { BookshelfRecycleClick(model) }
        } else {
            Utils.runInNewThread { BaseTool(model) }
        }
    }
}
