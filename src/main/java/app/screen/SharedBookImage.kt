/*
 * Draws a book cover that takes part in a shared-element transition between screens. It reads the
 * bitmap, placeholder and size from state, so changes to them recompose the image. The shared
 * scope provides the transition modifiers, and the visibility scope drives the enter and exit
 * fades.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

import com.dalneren.utils.isRecycled
import com.dalneren.utils.view.defaultUITheme

import menu.BookItem

// Shared element 부분만 담당하는 lambda.
@OptIn(ExperimentalSharedTransitionApi::class)
class SharedBookImage(
    val shelfItem: BookItem,
    val sharedScope: SharedTransitionScope,
    val visibilityScope: AnimatedVisibilityScope,
    val bitmap: MutableState<ImageBitmap>,
    val placeholderBitmap: MutableState<ImageBitmap>,
    val imageSize: MutableState<Dp>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // If the book bitmap has been recycled, the placeholder is drawn instead, so a recycled
        // bitmap is never handed to Image.
        val bitmapToShow =
            if (bitmap.value.isRecycled) {
                placeholderBitmap.value
            } else {
                bitmap.value
            }
        // skipToLookaheadSize, sharedBounds and rememberSharedContentState are members of
        // SharedTransitionScope, which is why the image is built inside this block.
        with(sharedScope) {
            // The key "map<id>_main" has to match the key used by the element on the other screen,
            // or the two won't be linked. skipToLookaheadSize keeps the content at its target size
            // while the bounds animate. The fade in lasts 300 ms and the fade out lasts 10 ms. In
            // a dark theme the cover is tinted with 20% white using Lighten blending.
            Image(
                bitmap = bitmapToShow,
                contentDescription = shelfItem.info.name.toString(),
                modifier = Modifier
                    .size(
                        imageSize.value,
                        imageSize.value
                    )
                    .clip(RoundedCornerShape(defaultUITheme.radius * 2))
                    .skipToLookaheadSize()
                    .sharedBounds(
                        sharedContentState = rememberSharedContentState(key = "map${shelfItem.id}_main"),
                        animatedVisibilityScope = visibilityScope,
                        enter = fadeIn(tween(300)),
                        exit = fadeOut(tween(10)),
                    ),
                contentScale = ContentScale.Fit,
                colorFilter = if (defaultUITheme.dark) ColorFilter.tint(
                    color = Color.White.copy(alpha = 0.2f),
                    blendMode = BlendMode.Lighten
                ) else null,
            )
        }
    }
}
