/*
 * Packs three one-argument callbacks into one Function1, and the integer tag picks the body on
 * each call. The two captured values and the call argument are cast to the types that body needs,
 * so a wrong type throws ClassCastException. Tags 0 and 1 forward to library helpers and return
 * their results. Any other tag passes incoming text to the bookshelf handler.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.screen.BookshelfScreen
import menu.BookItem
import mindmap.Mind

// Merged lambda: [a] selects the body, [b] and [c] hold the captured values.
class b_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val result: Any?
      when (a) {
         0 -> result = AbstractClickableNode.c(
         b as MutableInteractionSource, c as PressInteraction.Cancel, p1 as Throwable?)
         1 -> result = WideNavigationRailKt.a(b as String, c as MutableState<*>, p1 as SemanticsPropertyReceiver)
         else -> {
            val mind = b as Mind
            val book = c as BookItem
            val text = p1 as String
            // The handler takes the mind and the text first and the book item last, which is not
            // the captured order of b and c.
            BookshelfScreen.handleBookInput(mind, text, book)
            // Only this branch returns Unit on its own; the other tags return whatever their
            // helper returns.
            result = Unit
         }
      }

      return result
   }
}
