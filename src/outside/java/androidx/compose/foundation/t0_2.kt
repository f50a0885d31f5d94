/*
 * Six zero-argument callbacks, each holding two captured values and chosen by a. Tags 0 to 3
 * forward the pair to library helpers and return their results. Tag 4 resets a bookshelf flag and
 * empties a snapshot list. The default copies a state's text to the clipboard and then shows a
 * confirmation toast.
 */
package androidx.compose.foundation

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.screen.BookshelfScreen
import com.dalneren.utils.UtilsString
import com.dalneren.utils.dialog.showToasthadIcon
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Merged lambda: [a] selects the body, [b] and [c] hold the captured values.
class t0_2(
   @JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?
) : Function0<Any?> {
   override fun invoke(): Any? {
      val result: Any?
      when (a) {
         0 -> result = FocusableNode.b(
         b as Ref.ObjectRef<*>, c as FocusableNode)
         1 -> result = LazyLayoutPagerKt.c(b as State<*>, c as PagerState)
         2 -> result = DefaultModalWideNavigationRailOverride.e(
         b as CoroutineScope, c as Animatable<*, *>)
         3 -> result = NextFrameEndCallbackQueue.a(
         b as NextFrameEndCallbackQueue, c as Function0<*>)
         4 -> {
            val list = b as SnapshotStateList<*>
            // Both this write and the clear below go to snapshot state, so composables that read
            // either one are invalidated.
            BookshelfScreen.setBooleanState(c as MutableState<*>, false)
            list.clear()
            result = Unit
         }
         else -> {
            val clipboard = b as ClipboardManager
            val text: State<*> = c as MutableState<*>
            // The state's value must be a String; any other value throws at the cast before the
            // clipboard is touched.
            clipboard.setText(AnnotatedString(text.value as String))
            // The toast runs only after setText has returned without throwing.
            showToasthadIcon(UtilsString.copied_to_clipboard)
            result = Unit
         }
      }

      return result
   }
}
