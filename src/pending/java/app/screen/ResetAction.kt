/*
 * Kind 0 clears all three flags on the calling thread. Any other kind turns on bookshelf loading,
 * then runs k_2 with the same three states and 3 on a new thread.
 */
package app.screen

import androidx.compose.foundation.text.input.internal.selection.k_2
import androidx.compose.runtime.MutableState
import app.BookshelfController
import com.dalneren.utils.Utils

class ResetAction(private val dialogVisible: MutableState<Boolean>, private val pending: MutableState<Boolean>, private val result: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> run {
                dialogVisible.value = false
                pending.value = false
                result.value = false
            }
            else -> run {
                // Loading is switched on before the thread starts.
                BookshelfController.instance.setLoading(true)
                Utils.runInNewThread { k_2(dialogVisible, pending, result, 3).invoke() }
            }
        }
    }
}
