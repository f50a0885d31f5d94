/*
 * Provides a no-argument function object whose branch, chosen by kind, uses two captured values.
 * Kind 0 forwards them to ComposerImpl.f. Kind 1 hides a bitmap view and frees its bitmap. Kind 2
 * handles a back action in a web view. Other kinds copy text to the clipboard.
 */
package androidx.compose.runtime

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.dalneren.utils.Utils
import com.dalneren.utils.UtilsString
import com.dalneren.utils.dialog.dismissPopDialog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.recycle
import com.dalneren.utils.system.ClipBoard
import com.dalneren.utils.view.BaseWebViewNavigator

/**
 * Lambda bodies selected by [kind], each using the two captured values.
 */
class ControlPoint(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> ComposerImpl.f(first as ComposerImpl, second as MovableContentStateReference)
        1 -> {
            val visible = first as MutableState<Boolean>
            val bitmapState = second as MutableState<ImageBitmap?>
            visible.value = false
            // The bitmap is recycled before the state is cleared, because afterwards it is no
            // longer reachable through the state. A null bitmap is skipped.
            bitmapState.value?.recycle()
            bitmapState.value = null
            Unit
        }
        2 -> {
            val navigator = first as BaseWebViewNavigator
            val onExit = second as Function0<*>
            val canGoBack = navigator.canGoBack
            // canGoBack is itself nullable. When it is absent or returns false, the dialog is
            // dismissed and onExit runs instead of navigating back.
            if (canGoBack != null && canGoBack()) {
                navigator.goBack?.invoke()
            } else {
                dismissPopDialog()
                onExit()
            }
            Unit
        }
        else -> {
            val text = first as String
            val clipboard = second as ClipboardManager
            // On Harmony the text goes through ClipBoard, and elsewhere through the Compose
            // ClipboardManager. The toast is shown after either path.
            if (Utils.isHarmony()) {
                ClipBoard.get()?.set(text)
            } else {
                clipboard.setText(AnnotatedString(text))
            }
            showToasthadIcon(UtilsString.copied_to_clipboard)
            Unit
        }
    }
}
