package app.mindmap.ui

import androidx.compose.ui.test.android.WindowCapture_androidKt
import com.dalneren.utils.Utils
import kotlin.jvm.internal.Ref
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

        1 ->
            WindowCapture_androidKt.f(targetL as Ref.BooleanRef)

        else ->
            (targetL as Loadable.Pending).load()

    }

}
