package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember

/**
 * Composables shown at the root of the app's composition, each under a key, until their content
 * calls destroy() (the permission prompts, which need a composition for their launchers).
 */
object ComposableRegistry {
    /** What a shown content can do to itself. */
    fun interface Scope {
        fun destroy()
    }

    /**
     * This is a snapshot state map, so adding or removing a key makes Content recompose.
     */
    private val contents = mutableStateMapOf<String, @Composable Scope.() -> Unit>()

    /** Shows content under key, in place of what the key showed before. */
    fun withCompose(key: String, content: @Composable Scope.() -> Unit) {
        contents[key] = content
    }

    @Composable
    fun Content() {
        // key(name) ties each content's remembered state, including its Scope, to its name, so
        // adding or removing other keys does not move it.
        contents.forEach { (name, content) ->
            key(name) { remember { Scope { contents.remove(name) } }.content() }
        }
    }
}
