package androidx.compose.material3

import app.mindmap.ui.ComposeResourceSupplierA
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import org.jetbrains.compose.resources.StringResource

/**
 * Merged lambda chosen by [a]. 3: the cloud storage could not be loaded after its login, so the
 * network error notice shows.
 */
class bb_2(@JvmField val a: Int) : () -> Unit {
    override fun invoke() {
        // Other values of a do nothing. The cast needs the supplier to return a StringResource.
        when (a) {
            // ComposeResourceSupplierA gives the network_error string for any index past its cases
            3 -> showToasthadIcon(stringBlock(ComposeResourceSupplierA(-1)() as StringResource))
        }
    }
}
