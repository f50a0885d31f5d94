/*
 * Acts as a two-argument function whose fixed kind picks the behaviour. Kind 2 is a composable
 * body that emits nothing between a trace start and end. Any other kind ignores its first argument
 * and returns a VipFeature's id as a string key.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.screen.VipFeature

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class x3_2(i: Int) : Function2<Any?, Any?, Any?> {
    @JvmField
    val a: Int = i

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (a) {
            // Kind 3 (LazyColumnContent's item keys) takes the last branch; kinds 0 and 1, which no
            // caller selects, called minified library members.
            2 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Both the start and the end are guarded by isTraceInProgress, so the body
                        // does no work when no trace is running.
                        traceEventStart(-2106371466, changed, -1,
                                "screen.ComposableSingletons\$BookshelfSceenKt.lambda\$-2106371466.<anonymous> (BookshelfSceen.kt:1399)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Two features with equal ids give equal keys, and an argument that is not a
                // VipFeature throws ClassCastException.
                val item = o1 as VipFeature
                return item.id.toString()
            }
        }
    }
}
