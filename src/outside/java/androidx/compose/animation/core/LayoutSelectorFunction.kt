/*
 * Forwards one argument to the helper chosen by a. Branches 0 to 5 return that helper's result,
 * and the other branches return Unit. Branch 6 changes the passed f_2 in place by setting its c
 * and d fields to true, so the caller's object sees the change.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.pager.PagerMeasureKt
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.IntSize

import s9.f_2

class o0(
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(direction: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.l(direction as Int)
            1 -> PagerMeasureKt.a(direction as Placeable.PlacementScope)
            2 -> TextFieldKeyInput.a(direction as TextFieldPreparedSelection)
            3 -> AppBarKt.E(direction as SemanticsPropertyReceiver)
            4 -> SheetState.a(direction as SheetValue)
            // Passes the argument without a cast, so SaversKt.D receives a value of any type.
            5 -> SaversKt.D(direction)
            6 -> {
                val builder = direction as f_2
                // Only c and d are set here, and a is left unchanged, whereas branch 11 of s0_2
                // also sets a.
                builder.c = true
                builder.d = true
                Unit
            }
            else -> {
                val size = direction as IntSize
                Unit
            }
        }
    }
}
