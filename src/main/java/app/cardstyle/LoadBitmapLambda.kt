/*
 * Starts bitmap rendering for a card through Utils.runInRoutine only while imageState is still
 * empty, so once an image is held later invocations do nothing; the render action receives the
 * card, owner, path, loading flag and target state.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadBitmapLambda(
    val imageState: MutableState<ImageBitmap?>,
    val settings: Card,
    val owner: Mind,
    val path: String,
    val loading: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (imageState.value == null)
            Utils.runInRoutine(
                function = BitmapRenderAction(settings, owner, path, loading, imageState))
    }
}
