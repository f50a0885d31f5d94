/*
 * Holds string resource handles for the main screen, the login and the toast.
 */
package strings

import app.resources.Res
import app.resources.emptyListText
import app.resources.inappropriateText
import app.resources.menuItemText
import app.resources.toastText
import app.resources.wechatLoginText
import org.jetbrains.compose.resources.StringResource

object MainStrings {
    /**
     * Each lazy resolves its resource on the first .value read and keeps it from then on.
     */
    val inappropriateText: Lazy<StringResource> = lazy { Res.string.inappropriateText }
    val menuItemText: Lazy<StringResource> = lazy { Res.string.menuItemText }
    val emptyListText: Lazy<StringResource> = lazy { Res.string.emptyListText }
}

object UserStrings {
    val wechatLoginText: Lazy<StringResource> = lazy { Res.string.wechatLoginText }
}

object AppStrings {
    /**
     * This is a function rather than a lazy, so each call reads Res again.
     */
    fun toastText(): StringResource = Res.string.toastText
}
