/*
 * Loads a mind map holder from a path and a resource list on the Default dispatcher. The outcome
 * is returned as a Result.
 */
package app.cardstyle

import app.factory.create
import app.mindmap.ui.MindMapHolder
import app.provider.provide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DefaultDispatchRunner {
    val created = create(androidx.compose.animation.core.a1_2(4))
    val provided = provide(androidx.compose.animation.core.b1_2(6))

    suspend fun runOnBackground(path: String, resources: ArrayList<String>): Result<MindMapHolder> =
        withContext(Dispatchers.Default) { loadMindMapHolder(path, resources) }
}
