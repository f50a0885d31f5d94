/*
 * Suspend function object that turns the stored path into a file and returns that file's delete
 * result.
 */
package app.cardstyle

import com.dalneren.utils.storage.toFile
import kotlinx.coroutines.CoroutineScope

internal class DeleteFileCoroutine(private val path: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return path.toFile().delete()
    }
}
