package app.mindmap.ui

import androidx.compose.foundation.text.contextmenu.internal.y_2
import com.dalneren.utils.Utils

class CardActionThunk(private val targetL : Mind, private val targetI : Int) : () -> Unit {
    override fun invoke() {
        // Mode 0 updates on the calling thread; any other value works on the current card, if
        // there is one.
        when (targetI) {
            0 ->
                targetL.update()

            else -> targetL.currentCard()?.let {
                // When there is no current card nothing runs; otherwise the task runs on a new
                // thread and invoke returns without waiting.
                val task = y_2(4, targetL, it)
                Utils.runInNewThread {
                    task.invoke()
                }
            }

        }
    }
}
