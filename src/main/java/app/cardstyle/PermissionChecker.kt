package app.cardstyle

import com.dalneren.utils.system.PERMISSION_STORAGE
import com.dalneren.utils.system.Permission

/** Whether the app may use the device's image storage (a card image saved to the gallery: SaveOrToggleAction). */
object PermissionChecker {
    fun isGrant(): Boolean = Permission.hasPermission(PERMISSION_STORAGE)
}
