/*
 * Six callbacks over one captured value, selected by a. Four of them forward to helpers. One
 * writes the argument string into a captured MutableState. The default appends a single byte to a
 * StringBuilder, encoding it when needed. Calling the byte path once for each byte of an input, in
 * order, leaves the encoded text in the captured builder.
 */
package androidx.compose.foundation

import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import com.dalneren.utils.view.CustomSliderKt
import kotlinx.coroutines.future.FutureKt
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import url.PercentEncoder

// Merged lambda: [a] selects the body, [b] holds the captured value.
class j0(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(p1: Any?): Any? {
      val result: Any?
      when (a) {
         0 -> result = ClickableKt.a(b as Ref.BooleanRef, p1 as TraversableNode)
         1 -> result = FlowLayoutKt.e(
         b as MutableVector<*>, p1 as Placeable.PlacementScope)
         2 -> result = CustomSliderKt.onValueChange(b as Function1<*, *>, p1 as Float)
         3 -> {
            val state = b as MutableState<String>
            // The write goes through Compose snapshot state, so composables that read this state
            // are invalidated.
            state.value = p1 as String
            result = Unit
         }
         4 -> result = FutureKt.a(b as CompletableFuture<*>, p1 as Throwable?)
         else -> {
            val builder = b as StringBuilder
            val boxed = p1 as Byte
            val byteValue: Byte = boxed
            // Space becomes %20; bytes outside both allowed sets are percent-encoded.
            if (byteValue.toInt() == 32) {
               builder.append("%20")
            } else if (!PercentEncoder.allowedChars.contains(boxed) && !PercentEncoder.extraAllowedChars.contains(boxed)) {
               // Takes this path only when the byte is in neither allowed set; whatever
               // percentEncode returns is appended unchanged.
               builder.append(PercentEncoder.percentEncode(byteValue))
            } else {
               // toInt() sign-extends, so the appended char has the same code as the byte only for
               // values 0 to 127.
               builder.append(byteValue.toInt().toChar())
            }
            result = Unit
         }
      }

      return result
   }
}
