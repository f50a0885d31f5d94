/*
 * Copies one item's data into UI states. Its cover, or the current bitmapState value when the
 * cover is null, becomes the thumbnail unless that bitmap is recycled. The file name becomes both
 * the text and the title. countState rises by one on every run, for example from 3 to 4, even when
 * nothing else changed.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

import com.dalneren.utils.isRecycled
import com.dalneren.utils.view.TextState

import menu.BookItem as MindFileItem

class UpdateItemCoroutine(
    private val item: MindFileItem,
    private val bitmapState: MutableState<ImageBitmap>,
    private val thumbnailState: MutableState<ImageBitmap>,
    private val textState: MutableState<TextState>,
    private val titleState: MutableState<String>,
    private val countState: MutableState<Int>,
) {
    suspend operator fun invoke() {
        val bookItem = item
        val mutableState = bitmapState
        // Update thumbnail only if valid
        val imageBitmap = bookItem.cover ?: mutableState.value
        if (!imageBitmap.isRecycled) {
            thumbnailState.value = imageBitmap
        }

        textState.value = textState.value.copy(
            text = bookItem.file.name,
        )
        titleState.value = bookItem.file.name
        countState.value = countState.value + 1
    }
}
