/*
 * Provides a three-argument function chosen by a fixed kind. Kind 0 forwards window insets, layout
 * direction and density to WindowInsetsSizeKt. Any other kind acts as a composable body that
 * ignores the first argument, reads the composer from the second and the change flags from the
 * third, and draws the bookshelf menu text as PrimaryText.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import appres.BookshelfStringEntries
import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.view.TextKt

import ua.n0

class v3_2(i: Int) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val a: Int = i

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (a) {
            0 -> return WindowInsetsSizeKt.a(o as WindowInsets, o1 as LayoutDirection, o2 as Density)
            else -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                // When shouldExecute declines after the flag test, skipToGroupEnd keeps the text
                // emitted before instead of looking it up again.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2061450918, changed, -1,
                                "screen.ComposableSingletons\$BookshelfSceenKt.lambda\$-2061450918.<anonymous> (BookshelfSceen.kt:1279)")
                    }
                    // The string lookup runs on each execution with the current composer.
                    TextKt.PrimaryText_rzQUf2E(ResExtendKt.string(BookshelfStringEntries.bookshelfMenuText.value as n0, composer, 0), null,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0.0f, composer, 0, 0, 32766)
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
