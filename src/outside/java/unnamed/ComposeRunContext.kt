/*
 * Keeps a registry of keyed compose scopes and renders each one from inside a composition. Scopes
 * live in a snapshot state map, so adding or removing one is observed by composition, and
 * composeScopes walks them all. A scope renders only while its active flag is true and its gate is
 * not opened. Destroy clears its content, closes its gate and removes it from the map under the
 * mutex.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import gate.RenderGate
import gate.RenderGates
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ComposeRunContext {

    val scopes: SnapshotStateMap<String, ComposeContextScope> = mutableStateMapOf()

    val taskHandle: RenderGate = RenderGates.create()

    fun interface Scope {
        fun destroy()
    }

    interface ContentSetter {
        fun setContent(job: ComposableLambda): ComposeContextScopeImpl
    }

    interface ComposeContextScope : Scope, ContentSetter

    class ComposeContextScopeImpl(private val key: String) : ComposeContextScope {
        var content: (@Composable Scope.() -> Unit)? = null
        val handle: RenderGate = RenderGates.create()
        val active: MutableState<Boolean> = mutableStateOf(false)

        override fun setContent(job: ComposableLambda): ComposeContextScopeImpl {
            // Only the first call sets content; later calls return the scope unchanged.
            return if (content == null)
                this.apply { content = job as (@Composable Scope.() -> Unit) }
            else
                this
        }

        override fun destroy() {
            content = null
            handle.close(false)
            // Drop this scope from the registry
            runBlocking {
                mutex.withLock {
                    scopes.remove(key) != null
                }
            }
        }
    }

    @Composable
    fun composeScope(scope: ComposeContextScope) {
        // Any other ComposeContextScope implementation fails this cast.
        scope as ComposeContextScopeImpl
        val active = scope.active
        val handle = scope.handle
        if (active.value && !handle.opened) {
            if (scope.content != null) {
                handle.enter(false, true)
                scope.content?.invoke(scope)
            }
        }
    }

    @Composable
    fun ComposeRunScope.composeScopes() {
        scopes.forEach { (_, value) ->
            composeScope(value)
        }
    }

    val mutex = Mutex()

}
