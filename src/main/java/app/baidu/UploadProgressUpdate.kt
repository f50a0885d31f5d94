/*
 * Throttles upload progress for one task, keeping the last recorded ratio in a FloatRef across
 * calls.
 */
package app.baidu

import app.mind.download.DownloadStatus
import app.mind.download.ListenerRegistry
import kotlin.jvm.internal.Ref
import menu.BookItem

class UploadProgressUpdate(
    private val progress: Ref.FloatRef,
    private val owner: BaiduFileService,
    private val task: BookItem,
) {
    // Records progress only when it moved by more than 1% or the upload is nearly done
    suspend operator fun invoke(received: Long, total: Long) {
        val ratio = received.toFloat() / total
        // From a stored 0.30, a ratio of 0.305 is skipped while 0.32 is recorded.
        if (ratio - progress.element > 0.01f || ratio > 0.99) {
            progress.element = ratio
            owner.progresses[task.id] = ratio
            if (owner.statuses.containsKey(task.id)) owner.statuses[task.id] = DownloadStatus.Uploading
            // At 0.95 and above the ratio is still stored, but listeners are not told.
            if (ratio < 0.95) {
                ListenerRegistry.notify { listener -> listener.onProgress(task, ratio) }
            }
        }
    }
}
