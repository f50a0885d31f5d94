/*
 * Dispatches on the selector a for two-argument callbacks. Cases 0 and 1 forward the captured
 * composable lambda with a Composer and a flags int. Every other selector passes the captured
 * IntRef and both ints to ColorPickerKt.onColorSelected.
 */
package androidx.compose.foundation.layout

import androidx.compose.material.AlertDialogKt
import androidx.compose.runtime.Composer
import com.dalneren.utils.view.ColorPickerKt
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

class s0_2(@JvmField val b: Any?, @JvmField val a: Int): Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> return FlowLayoutKt.b(b as Function3<*, *, *, *>, p1 as Composer, p2 as Int)

            1 -> return AlertDialogKt.g(p1 as Composer, p2 as Int, b as Function2<Composer, Int, Unit>)

            else -> return ColorPickerKt.onColorSelected(b as Ref.IntRef, p1 as Int, p2 as Int)
        }
    }
}
