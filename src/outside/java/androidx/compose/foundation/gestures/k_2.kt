/*
 * Maps one argument to a result by caseIndex, with no captured state. Each branch casts the
 * argument and forwards it, and any index outside 0 to 5 only checks that the argument is a
 * Boolean, then returns Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.tooling.CompositionInstance
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.ComposeViewAdapter
import kotlin.text.MatchResult

/**
 * Non-capturing lambda bodies selected by [caseIndex].
 */
class k_2(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> AnchoredDraggableState.c(p1)
            1 -> BasicTextFieldKt.s(p1 as TextLayoutResult)
            2 -> ModalBottomSheetKt.g(p1 as SheetValue)
            3 -> ComposeViewAdapter.l(p1 as CompositionInstance)
            4 -> com.dalneren.utils.Utils.isLowerEnglishLetter(p1 as Char)
            // Index 1 is the first capturing group; if the match's regex has no group, this throws
            // IndexOutOfBoundsException.
            5 -> (p1 as MatchResult).groupValues[1]
            else -> run { p1 as Boolean; Unit }
        }
}
