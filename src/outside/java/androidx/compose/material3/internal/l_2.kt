/*
 * Implements a two-argument function whose body is chosen by a. Case 0 passes a saver scope and an
 * AnchoredDraggableState to AnchoredDraggableState.Companion.a. Case 1 maps an index and a
 * TemplateData item to the item's id as a string. Any other value is a composable lambda that
 * draws a secondary dialog note in the theme's default text size. The composable case takes the
 * Composer first and the changed-flags integer second.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.saveable.SaverScope
import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.view.TextKt
import com.dalneren.utils.view.ThemeKt
import kotlin.Unit
import kotlin.jvm.functions.Function2
import res.TextResource
import strings.DialogStrings
import app.template.TemplateData

// Each instance runs one of several merged lambda bodies, chosen by [a].
class l_2(
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> AnchoredDraggableState.Companion.a(
                p1 as SaverScope,
                p2 as AnchoredDraggableState<*>
            )
            1 -> {
                // The index is only cast, never used, so the returned string depends on the item
                // id alone; two items with equal ids give equal strings.
                p1 as Int
                val item = p2 as TemplateData
                item.id.toString()
            }
            else -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Two-bit mask: a flags value of 2 gives 2 & 3 = 2 and so passes false, which can
                // let the composer skip to the group end. Values 0, 1 or 3 differ from 2 and pass
                // true.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1672310659,
                            intValue,
                            -1,
                            "view.ComposableSingletons\$QADialogKt.lambda\$-1672310659.<anonymous> (QADialog.kt:1951)"
                        )
                    }
                    TextKt.SecondaryText_4_PnmAw(
                        ResExtendKt.string(DialogStrings.dialogNote.value as TextResource, composer, 0),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        0L,
                        ThemeKt.getDefaultUITheme().getTextSize_D9Ej5fM(),
                        composer,
                        0,
                        0,
                        16382
                    )
                    // Closes the trace event opened above, under the same isTraceInProgress guard,
                    // after the text has been emitted.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
