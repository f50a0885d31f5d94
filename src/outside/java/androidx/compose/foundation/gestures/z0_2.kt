/*
 * Maps one argument through one of seven branches fixed by a; branches 0 to 4 delegate to imported
 * functions, 5 registers hooks on a PluginBuilder, and any other a only checks the argument's type
 * and returns Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material3.L
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.q
import androidx.compose.ui.text.E
import com.dalneren.utils.animator.visibilityOf
import clientplugin.FirstHook
import clientplugin.FirstHookHandler
import clientplugin.SecondHook
import clientplugin.SecondHookHandler
import plugins.PluginBuilder
import mail.EmailBuilderScope

// Single-argument function whose behaviour is selected by a.
class z0_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (a) {
        0 -> DraggableElement.a(p as PointerType)
        1 -> L(p as SemanticsPropertyReceiver)
        2 -> q(p as TouchInjectionScope)
        3 -> E(p)
        4 -> visibilityOf(p as Int)
        5 -> {
            val config = p as PluginBuilder
            // Registers the first hook before the second, each with a new handler built from a
            // fixed number and null.
            config.register(FirstHook.key, FirstHookHandler(3, null))
            config.register(SecondHook.key, SecondHookHandler(2, null))
            Unit
        }
        else -> {
            p as EmailBuilderScope
            Unit
        }
    }
}
