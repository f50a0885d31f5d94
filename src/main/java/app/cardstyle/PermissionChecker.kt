package app.cardstyle

import app.user.AccountManager
import com.dalneren.utils.system.PERMISSION_STORAGE
import com.dalneren.utils.system.Permission

/** Whether the app may use the device's image storage (a card image saved to the gallery: SaveOrToggleAction). */
object PermissionChecker {
    /**
     * This checks the storage permission, not pro status. The similarly named isGranted below is
     * the pro check.
     */
    fun isGrant(): Boolean = Permission.hasPermission(PERMISSION_STORAGE)

    /** Whether the user is pro: the rich-text toolbar's underline and strikethrough (ToggleStrikethroughAction) are pro styles. */
    @JvmStatic
    fun isGranted(): Boolean = AccountManager.InstanceHolder.get().isProUser()
}
