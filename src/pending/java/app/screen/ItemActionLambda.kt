/*
 * Handles a click in one of two modes chosen by kind. Both modes reuse the same untyped
 * constructor slots with different meanings and cast them at call time. In restore mode it
 * restores a book item, opens the item's parent folder with the filter reset, refreshes the item
 * list and scrolls the grid to the item. In the other mode it checks login and then a second flag
 * before going on to the upgrade. It then either takes the iOS platform path or shows a dialog.
 */
package app.screen

import PendingRoute
import PlatformBridge
import Route
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.mindmap.files.BookItem
import app.mindmap.files.MindFileManager
import app.mindmap.ui.DelayedAction
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.view.ShakeController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemActionLambda(
    private val itemOrNavigate: Any?,
    private val scopeOrShaker: Any?,
    private val folderOrLogin: MutableState<*>,
    private val filterOrVip: MutableState<*>,
    private val extraOrBusy: MutableState<*>,
    private val itemsOrPlan: MutableState<*>,
    private val gridOrDialog: Any?,
    private val kind: Int
) : () -> Unit
{
    // kind 0 restores an item and scrolls to it; any other kind starts the VIP upgrade
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val item = itemOrNavigate as BookItem
                val guidePopup = scopeOrShaker as CoroutineScope
                val listState = gridOrDialog as LazyGridState
                val library = MindFileManager.getInstance()
                library.restoreMindMap(item)
                // If no parent is found, the folder, filter and list are all left unchanged.
                val userFolders2 = library.findParent(item)
                if (userFolders2 != null) {
                    (folderOrLogin as MutableState<Any?>).value = userFolders2
                    (filterOrVip as MutableState<Any?>).value = ItemFilter.all
                    // This runs after the folder and filter are written, so the recomputed list
                    // reflects them. The index lookup must come after it.
                    ViewHelpers.refreshItems(folderOrLogin, filterOrVip, extraOrBusy, itemsOrPlan)
                    val index = (itemsOrPlan.value as List<*>).indexOf(item)
                    // indexOf gives -1 when the item is not in the refreshed list, and in that
                    // case no scroll is launched.
                    if (index >= 0) {
                        guidePopup.launch(block = ViewHelpers.ScrollToItem(listState, index, null))
                    }
                }
            }
            else -> {
                val navigate = itemOrNavigate as Function1<Any?, Any?>
                val shakeController = scopeOrShaker as ShakeController
                val dialogState = gridOrDialog as MutableState<Boolean>
                // Both flag states must hold a Boolean here, or the cast throws.
                if (!(folderOrLogin.value as Boolean)) {
                    XLog.dbg("login to upgrade vip")
                    PendingRoute.set(Route.pay)
                    navigate.invoke(Route.userLogin)
                } else if (!(filterOrVip.value as Boolean)) {
                    shakeController.shake()
                } else {
                    (extraOrBusy as MutableState<Boolean>).value = true
                    if (Utils.isIOS()) {
                        PlatformBridge.instance.setActive(false)
                        Utils.runInUIThread(12000L, DelayedAction(6))
                        (itemsOrPlan.value as Number).toInt()
                        val completion = androidx.compose.animation.core.b0_2(6)
                        completion.invoke(false)
                    } else {
                        dialogState.value = true
                    }
                }
            }
        }
    }
}
