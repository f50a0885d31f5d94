/*
 * Suspend function object that runs checkAndCreateParent on the stored path, ignoring the scope it
 * receives.
 */
package app.cardstyle

import com.dalneren.utils.storage.checkAndCreateParent
import kotlinx.coroutines.CoroutineScope

internal class CheckParentDirCoroutine(private val path: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        path.checkAndCreateParent()
    }
}
