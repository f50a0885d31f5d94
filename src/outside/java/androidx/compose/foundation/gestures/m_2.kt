/*
 * Runs one of four bodies by caseIndex, with no captured state; the last one installs a pair of
 * handlers on a plugin builder. That body reads the handler list and set from the builder's
 * config. It builds a request handler and a response handler from those same collections and the
 * builder, then registers them under the request hook and the response hook, in that order.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SelectorsKt
import clientapi.PluginBuilder
import clientapi.RequestHook
import clientapi.ResponseHook
import clientplugin.PluginConfig
import clientplugin.PluginSetup

/**
 * Non-capturing lambda bodies selected by [caseIndex].
 */
class m_2(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> AnchoredDraggableState.b(p1)
            1 -> TargetedFlingBehaviorKt.a(p1 as Float)
            2 -> SelectorsKt.b(p1 as SemanticsNode)
            else -> run {
                val builder = p1 as PluginBuilder
                // The cast throws if the builder's config is not a PluginConfig, before any
                // handler is added.
                val config = builder.config as PluginConfig
                val handlers = config.handlerList
                val handlerSet = config.handlerSet
                // Both handlers share the configured collections and the builder
                val requestHandler = PluginSetup.RequestHandler(
                    handlers,
                    handlerSet,
                    null,
                    builder,
                )
                builder.addHandler(RequestHook.instance, requestHandler)

                val responseHandler = PluginSetup.ResponseHandler(
                    handlers,
                    handlerSet,
                    null,
                    builder,
                )
                // The response handler is registered only after the request handler; a failure
                // while adding the first leaves neither in place.
                builder.addHandler(ResponseHook.instance, responseHandler)
                Unit
            }
        }
}
