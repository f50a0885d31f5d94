/*
 * Picks an action by targetI and casts targetL to the type that action needs, so a mismatched pair
 * throws ClassCastException. Branches 0, 5 and 6 return Unit, 4 returns what Permission.handle
 * gives, and any other index returns a text naming a CardAction.
 */
package app.mindmap.ui

import action.CardAction
import com.dalneren.utils.XLog
import com.dalneren.utils.system.Permission
import permissions.PermissionRequest
import screen.user.ListItem

// Runs one of several small actions, chosen by targetI, on targetL.
class MenuActionThunk(private val targetL : Any, private val targetI : Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (targetI) {
        0 -> {
            val bus = targetL as EventBus
            XLog.dbg("longPressedWorker")
            bus.resetLongPress()
            val down = bus.downEvent
            if (down != null) {
                val last = bus.lastEvent
                // longPressed is set only when both events exist, the last one passes
                // samePointWidth against the down event, and the bus still reports pressed.
                if (last != null && down.samePointWidth(last) && bus.isPressed()) {
                    bus.owner.longPressed = true
                }
            }
            Unit
        }

        4 ->
            Permission.handle(targetL as PermissionRequest)

        5 -> {
            (targetL as (ListItem) -> Unit).invoke(ListItem.login)
            Unit
        }

        6 -> {
            val mind = targetL as Mind
            mind.currentCard()?.let {
                BookshelfHistoryContent.open(mind, it, true)
            }
            Unit
        }

        else ->
            "CombinedAction action: ${(targetL as CardAction).name}"

    }
}
