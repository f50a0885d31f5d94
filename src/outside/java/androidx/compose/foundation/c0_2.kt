/*
 * Holds three callbacks over one captured value, and the tag a picks which one runs. Tag 0 passes
 * the border node and the draw cache scope to a border helper. Tag 1 forwards a saver and a state
 * to the saveable helper. Any other tag writes the captured string into the builder it receives.
 */
package androidx.compose.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.draw.CacheDrawScope
import builders.EmailBuilder
import url.EmailBuilderScope

// Merged lambda: [a] selects the body, [b] holds the captured value.
class c0_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val result: Any?
      if (a == 0) {
         result = BorderModifierNode.b(b as BorderModifierNode, p1 as CacheDrawScope)
      } else if (a == 1) {
         result = RememberSaveableKt.a(b as Saver<*, *>, p1 as MutableState<*>)
      } else {
         val email = b as String
         // The argument is cast by its scope type but used through the EmailBuilder interface.
         val builder: EmailBuilder = p1 as EmailBuilderScope
         // Each call appends the captured string under the fixed key "email".
         builder.append("email", email)
         result = Unit
      }

      return result
   }
}
