/*
 * Supplies three-argument functions selected by a fixed kind. Kind 0 forwards window insets,
 * layout direction and density to another member. Kind 1 and any other kind act as composable
 * bodies: they take the composer and change flags as the second and third arguments and draw one
 * line of PrimaryText from a string resource. Each composable branch either runs its body inside
 * trace events or skips to the end of its group, so the earlier output stays.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import appres.UserStringEntries
import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.view.TextKt
import com.dalneren.utils.view.ThemeKt
import mindres.MindStringEntries

import ua.n0

class u3_2(i: Int) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val a: Int = i

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (a) {
            0 -> return WindowInsetsSizeKt.d(o as WindowInsets, o1 as LayoutDirection, o2 as Density)
            1 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                // shouldExecute receives the result of the mask test on the change flags together
                // with the lowest flag bit; when it declines, skipToGroupEnd reuses what this
                // group emitted last time.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(41002585, changed, -1,
                                "screen.ComposableSingletons\$BookshelfSceenKt.lambda\$41002585.<anonymous> (BookshelfSceen.kt:1236)")
                    }
                    if (isTraceInProgress()) {
                        // A second trace section nests inside the first, around the string lookup.
                        // Its end must come before PrimaryText and the outer end must come after
                        // it, or the start/end pairs would cross.
                        traceEventStart(-1654020959, 0, -1,
                                "com.dalneren.mind.MindString.import_from_fenbevo (MindRes.kt:241)")
                    }
                    val s = ResExtendKt.string(MindStringEntries.importFromFenbevo.value as n0, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Only the text is supplied here; the other arguments are passed as zero,
                    // false or null.
                    TextKt.PrimaryText_rzQUf2E(s, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            0.0f, composer, 0, 0, 32766)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1775171648, changed, -1,
                                "screen.user.ComposableSingletons\$RegisterPageKt.lambda\$-1775171648.<anonymous> (RegisterPage.kt:478)")
                    }
                    // Unlike kind 1, this call also passes a colour from the default UI theme as
                    // the third argument, and it reads that colour on each execution.
                    TextKt.PrimaryText_rzQUf2E(ResExtendKt.string(UserStringEntries.registerButtonText.value as n0, composer, 0), null,
                            ThemeKt.getDefaultUITheme().getBaseButtonTextColor_0d7_KjU(), null, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, 0.0f, composer, 0, 0, 32762)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
