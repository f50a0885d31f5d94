/*
 * Routes one captured value and one argument to one of seven calls, chosen by the case index fixed
 * at construction. Each branch casts both values to the types its target expects and forwards
 * them. Both fields are set once, so an instance runs the same branch on every call.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.foundation.text.TextFieldSizeKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.FiltersKt
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.TextActionsKt
import androidx.compose.ui.tooling.animation.AnimationSearch
import link.UrlOpener

/**
 * Dispatches seven lambda bodies on a single case index; [captured] holds the captured value.
 */
class g0(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // Any caseIndex other than 0 to 5, negative values included, falls to the last branch. If
        // a value's runtime type does not match its cast, ClassCastException is thrown before the
        // target is called.
        return when (caseIndex) {
            0 -> DragGestureDetectorKt.i(captured as Function0<*>, p1 as PointerInputChange)
            1 -> TextFieldSizeKt.b(captured as Placeable, p1 as Placeable.PlacementScope)
            2 -> TextContextMenuModifierKt.b(captured as TextContextMenuBuilderScope, p1 as Function1<*, *>)
            3 -> FiltersKt.c(
                captured as SemanticsMatcher,
                p1 as SemanticsNode,
            )

            4 -> TextActionsKt.h(captured as String, p1 as Function1<*, *>)
            5 -> run {
                UrlOpener.open(
                    p1 as String,
                    captured as Function1<*, *>,
                )
                // The result of UrlOpener.open is dropped, so this branch always yields Unit,
                // while the other branches return whatever their target returns.
                Unit
            }

            else -> AnimationSearch.e(
                captured as AnimationSearch,
                p1 as TargetBasedAnimation<*, *>,
            )
        }
    }
}
