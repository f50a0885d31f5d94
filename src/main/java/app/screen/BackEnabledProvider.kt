/*
 * Decides if a tab's back control is enabled: a non-selected tab on desktop follows the referenced
 * state, and any other case returns true.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalneren.utils.Utils
import kotlin.jvm.internal.Ref
import menu.BookItem

class BackEnabledProvider(
    private val item: BookItem,
    private val stateRef: Ref.ObjectRef<State<Boolean>>,
    private val selectedItem: MutableState<BookItem?>
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return if (item != selectedItem.value && Utils.isDesktop()) {
            // Read at call time, so the referenced state can be assigned after construction.
            stateRef.element.value
        } else {
            true
        }
    }
}
