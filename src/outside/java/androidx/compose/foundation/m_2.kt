/*
 * Four callbacks over one captured value, picked by a. Tags 0 to 2 forward the captured value and
 * the argument to library helpers and return their results, for example writing an int into a
 * MutableIntState for tag 1. The default tag uses the DisposableEffectScope only for a type check.
 * It returns a bookshelf effect result built from the captured state.
 */
package androidx.compose.foundation

import androidx.compose.material.ExposedDropdownMenu_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import app.screen.BookshelfScreen

// Merged lambda: [a] selects the body, [b] holds the captured value.
class m_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val result: Any?
      when (a) {
         0 -> result = BasicTooltipKt.e(b as String, p1 as SemanticsPropertyReceiver)
         1 -> result = ExposedDropdownMenu_androidKt.c(b as MutableIntState, p1 as Int)
         2 -> result = FontFamilyResolverImpl.b(b as FontFamilyResolverImpl, p1 as TypefaceRequest)
         else -> {
            val state = b as MutableState<*>
            p1 as DisposableEffectScope
            // A new result object is built on every invocation, always around the same captured
            // state instance.
            result = BookshelfScreen.StateDisposableEffectResult(state)
         }
      }

      return result
   }
}
