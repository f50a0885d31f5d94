/*
 * Dispatches a three-argument call by opcode: 0 and 1 forward to helper functions, and any other
 * opcode is a composable body that draws the Mind's overlay content. In that body, p2 is the
 * Composer, p3 holds the changed flags and p1 is unused. The trace start and end calls are paired
 * around the work.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.b
import androidx.compose.ui.text.intl.LocaleList
import mindmap.Mind

class AnimatedContentFunction3(val target: Any, val opcode: Int) :
        Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (opcode) {
            0 -> return CoreTextFieldSemanticsModifierNode.c(target as CoreTextFieldSemanticsModifierNode, p1 as Int, p2 as Int, p3 as Boolean)
            1 -> return b(target as LocaleList, p1 as String, p2 as Int?, p3 as Int?)
            else -> {
                val mind = target as Mind
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(1174851936, changed, -1,
                            "com.dalneren.mind.view.Board.<anonymous>.<anonymous>.<anonymous> (Board.kt:1937)")
                }
                val value = mind.overlay.content.value
                // The two branches open replace groups with different keys, so the composer can
                // tell the empty and filled states apart. The shared endReplaceGroup below closes
                // whichever group was opened.
                if (value == null) {
                    composer.startReplaceGroup(325595993)
                } else {
                    composer.startReplaceGroup(-543686232)
                    value.invoke(composer, 0)
                }
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
		}
    }
}
