package app.mindmap.ui

import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import org.jetbrains.compose.resources.StringResource

/**
 * UI work the cloud drive client hands to the main thread, chosen by index. 5: the drive turned a
 * request away for coming too often, so the network error notice shows.
 */
class UiAction(val index: Int) : () -> Unit {
    override fun invoke() {
        // Only index 5 acts. Every other index returns without doing anything.
        when (index) {
            // ComposeResourceSupplierA gives the network_error string for any index past its cases
            5 -> showToasthadIcon(stringBlock(ComposeResourceSupplierA(-1)() as StringResource))
        }
    }
}
