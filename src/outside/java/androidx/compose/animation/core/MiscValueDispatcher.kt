/*
 * Stateless one-argument function whose only field picks the behaviour. Selectors 0 to 4 pass the
 * argument to a helper and return its result. Selector 5 and every other value return Unit without
 * reading the argument.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.LazyListMeasureKt
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.IntSize

import com.dalneren.utils.view.BaseWebView_androidKt

import kotlin.jvm.functions.Function1

/** Stateless single-argument callback; [kind] selects the behaviour. */
class MiscValueDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return VectorConvertersKt.a(value as IntSize)
            1 -> return LazyListMeasureKt.a(value as Placeable.PlacementScope)
            // Cases 2 and 3 pass the argument uncast, so any type reaches those helpers.
            2 -> return AnchoredDraggableState.d(value)
            3 -> return SaversKt.h(value)
            4 -> return BaseWebView_androidKt.h(value as String)
            // Selector 5 and the fallback behave the same: the argument is ignored.
            5 -> return Unit

            else -> return Unit
        }
    }

}
