/*
 * Handles a login click: with no net disk account in the current book cache it launches grid
 * preparation and sends a net disk login event; otherwise it starts a net disk sync instead.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import unnamed.BookshelfEvent
import com.dalneren.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginClickAction(val scope: CoroutineScope, val onLogin: (BookshelfEvent) -> Unit, val gridState: LazyGridState) : () -> Unit {
    override fun invoke() {
        if (BookCache.current().netDiskAccount == null) {
            scope.launch { prepareGridForLogin(gridState) }
            onLogin(BookshelfEvent.netDiskLogin)
        } else {
            Utils.runInRoutineSuspend { syncNetDisk() }
        }
    }
}
