package app.mindmap.ui

import com.dalneren.utils.Utils
import loading.Loadable

// Runs one of several small actions, chosen by targetI, on targetL.
class ActionThunk2(private val targetL: Any, private val targetI: Int) : () -> Any? {
    /**
     * Each branch casts targetL to the type it expects, so a targetL that does not match targetI
     * fails with ClassCastException.
     */
    override fun invoke(): Any? = when (targetI) {
        0 -> {
            val task = CardActionThunk(targetL as Mind, 0)
            // The task runs on a separate thread and invoke returns Unit at once without waiting.
            Utils.runInNewThread { task() }
            Unit
        }

        else ->
            (targetL as Loadable.Pending).load()

    }

}
