/*
 * A one-argument function object whose field a picks the behaviour, with b through e holding
 * captured values cast per branch. Branch 0 passes everything to JvmAnnotatedString_jvmKt.a, with
 * the argument as a list. Any other value treats the argument as a new layout size. It reports
 * that size, rescales the controller's offset in proportion to the change, and calls the ready
 * callback at most once.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import controller.ColorController
import kotlin.jvm.internal.Ref

class c_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> JvmAnnotatedString_jvmKt.a(
            b as Ref.ObjectRef<*>,
            c as Function3<*, *, *, *>,
            d as AnnotatedString,
            e as Map<*, *>,
            p1 as List<*>
        )
        else -> {
            val onSizeChanged = b as (IntSize) -> Unit
            val controller = c as ColorController
            val onReady = d as (ColorController) -> Unit
            val ready = e as MutableState<Boolean>
            val size = p1 as IntSize
            // Only react once the layout has a non-empty size
            if (size.width != 0 && size.height != 0) {
                onSizeChanged(size)
                val newSize = size.toSize()
                val offsetState = controller.offset
                if (newSize != controller.lastSize) {
                    // Keep the offset at the same relative position within the new size
                    val offset = offsetState.value
                    // For example, lastSize 100x200 with offset (50, 100) and newSize 200x400
                    // gives (100, 200), the same fraction of each side.
                    val x = newSize.width * offset.x / controller.lastSize.width
                    val y = newSize.height * offset.y / controller.lastSize.height
                    offsetState.value = Offset(x, y)
                    // lastSize is stored only after scaling, so the next resize scales from this
                    // size.
                    controller.lastSize = newSize
                }
                if (!ready.value) {
                    onReady(controller)
                    // The flag is set after onReady runs, so later size changes skip the callback.
                    ready.value = true
                }
            }
            Unit
        }
    }
}
