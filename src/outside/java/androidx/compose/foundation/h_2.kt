/*
 * Six callbacks that use only their argument, behind one Function1 chosen by a. Tags 0 to 3 pass
 * the argument to library helpers. Tag 4 only checks the argument's type and returns Unit. Any
 * other tag acts as a predicate over XML elements.
 */
package androidx.compose.foundation

import android.view.TextureView
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import app.xml.XmlNode
import app.xml.XmlNodeElement

// Merged lambda: [a] selects the body.
class h_2(@JvmField val a: Int) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val result: Any?
      when (a) {
         0 -> result = AndroidExternalSurface_androidKt.a(p1 as TextureView)
         1 -> result = DragGestureDetectorKt.m(p1 as PointerInputChange)
         2 -> result = OutlinedTextFieldKt.e(p1 as SemanticsPropertyReceiver)
         3 -> result = ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
         4 -> {
            // The cast still throws ClassCastException for a non-DrawScope argument, even though
            // nothing is drawn.
            p1 as DrawScope
            result = Unit
         }
         else -> {
            val node: XmlNode = p1 as XmlNodeElement
            // Returns a Boolean, true only when the node name equals "item" exactly; the match is
            // case-sensitive, so "Item" gives false.
            result = node.getNodeName() == "item"
         }
      }

      return result
   }
}
