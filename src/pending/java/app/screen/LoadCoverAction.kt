/*
 * Callback that blocks the calling thread until loadCoverTask fills result for the path and
 * bitmap. Only when result is non-empty does it publish the title, set loading, swap in the bitmap
 * and record all three in CoverHolder.latest.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

import com.dalneren.utils.recycle

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.runBlocking

private class LoadCoverAction(
    private val result: Ref.ObjectRef<String>,
    private val bitmap: ImageBitmap,
    private val path: String,
    private val titleState: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>,
    private val coverState: MutableState<ImageBitmap?>,
) : () -> Unit {
    override fun invoke() {
        runBlocking {
            loadCoverTask(result, path, bitmap)
        }
        // An empty result leaves every state untouched.
        if (result.element.length > 0) {
            titleState.value = result.element
            loadingState.value = true
            // Recycles the previous bitmap, if any, before the new one is stored.
            coverState.value?.recycle()
            coverState.value = null
            coverState.value = bitmap
            CoverHolder.latest = CoverResult(coverState.value, titleState.value, path)
        }
    }
}
