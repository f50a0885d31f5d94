package androidx.compose.ui.test

import androidx.compose.ui.semantics.SemanticsNode
import com.dalneren.utils.Utils
import app.screen.ReplaceBookshelfAction

/**
 * Runs one of several lambda bodies, chosen by [selector], on the given argument.
 */
class n1_2(@JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * A null string in the last branch is ignored rather than failing the cast.
     */
    override fun invoke(p1: Any?): Any? = when(selector) {
        0 -> g((p1 as SemanticsNode))
        else -> {
    val text = p1 as String?
    if (text != null) {
        // The replacement runs on a new thread, so this returns before it finishes.
        Utils.runInNewThread(block = ReplaceBookshelfAction(text, 1))
    }
    Unit
}
    }
}
