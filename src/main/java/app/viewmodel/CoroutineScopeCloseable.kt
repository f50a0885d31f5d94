/*
 * Wraps a coroutine scope so that closing it cancels that scope's context, letting the scope be
 * stored and released like any AutoCloseable.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class CoroutineScopeCloseable(coroutineScope: CoroutineScope) : AutoCloseable, CoroutineScope {
    private val context: CoroutineContext = coroutineScope.coroutineContext

    override fun close() {
        context.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = context
}
