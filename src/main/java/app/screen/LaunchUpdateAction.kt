/*
 * Starts an UpdateItemCoroutine for one item in the given scope each time it is invoked, and
 * returns without waiting for it. The item and its five states are handed through unchanged, so
 * the coroutine writes its thumbnail, text, title and count straight into them.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

import com.dalneren.utils.view.TextState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import menu.BookItem as MindFileItem

class LaunchUpdateAction(
    private val scope: CoroutineScope,
    private val item: MindFileItem,
    private val bitmapState: MutableState<ImageBitmap>,
    private val thumbnailState: MutableState<ImageBitmap>,
    private val textState: MutableState<TextState>,
    private val titleState: MutableState<String>,
    private val countState: MutableState<Int>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            UpdateItemCoroutine(
                item,
                bitmapState,
                thumbnailState,
                textState,
                titleState,
                countState,
            ).invoke()
        }
    }
}
