/*
 * Lays out the card editor. An outer full-width box reports its measured size into shared state.
 * An inner box draws a rendered image of the card behind the text while the card is not expanded,
 * and hands the rest of the editor to CardEditorContent2 under custom text selection colours.
 * dialogOpen is cleared when this composable leaves composition.
 */
package app.ui.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import app.mindmap.ui.Mind
import app.resources.Card
import app.dialog.CardItem
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.invertBrightnessColor
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.px2dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

@Composable
fun CardEditorContent(
    node: CardItem,
    card: Card,
    dialogOpen: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    editing: MutableState<Boolean>,
    widthPx: MutableState<Float>,
    heightPx: MutableState<Float>,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
    sizeState: MutableState<Float>,
    mind: Mind,
    scaleState: MutableState<Float>,
    zoom: State<Float>,
    listState:LazyListState,
    focusRequester: FocusRequester,
    onAction: ActionHandler,
    repository: Repository,
    text: TextState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    focused: MutableState<Boolean>,
    hovered: MutableState<Boolean>,
    tabIndex: MutableState<Int>,
    dragging: MutableState<Boolean>,
    selected: MutableState<Boolean>,
    textChanged: MutableState<Boolean>,
    menuVisible: MutableState<Boolean>,
    iconsVisible: MutableState<Boolean>,
    colorsVisible: MutableState<Boolean>,
) {
    // Runs onDispose when this content leaves composition, so the next time the editor is shown
    // the entry effect below sees dialogOpen as false.
    DisposableEffect(Unit) {
        onDispose {
            dialogOpen.value = false
        }
    }


    // Keyed on Unit, so it runs once each time the editor enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // restore the stored card height when the editor opens
        if (!dialogOpen.value) {
            heightPx.value = card.v
        }
    }


    Box(
        modifier = Modifier.fillMaxWidth()
            .onSizeChanged { size ->
                widthPx.value = size.width.toFloat()
                // sizeState gets the outer box's whole measured height, image and editor content
                // included, and widthPx also sets the image width.
                sizeState.value = size.height.toFloat()
            },
        contentAlignment = Alignment.TopStart,
    ) {

        // Remembered here so their values survive recomposition; both start at 0 and are passed to
        // CardEditorContent2 as MutableState.
        val fontSizePx = remember { mutableStateOf(0f) }
        val textHeightPx = remember { mutableStateOf(0f) }

        Box(modifier = Modifier.fillMaxWidth()) {
            // Starts as null, so no background is drawn until the first render finishes.
            val image = remember { mutableStateOf<ImageBitmap?>(null) }

            // rasterized card, reloaded when its height or scale changes
            LaunchedEffect(heightPx.value, scaleState.value) {
                // While expanded, no render is done and image keeps its last value.
                if (!expanded.value) {
                    image.value = mind.renderCard(card)
                }
            }

            if (!expanded.value) {
                // The 2-pixel tolerance ignores small float differences. With card.v at 120, a
                // heightPx of 121.5 is left alone, while 123 is reset to 120. Each reset changes
                // the key of the render effect above and starts a new render.
                if (abs(card.v - heightPx.value) > 2f) {
                    heightPx.value = card.v
                }
                // Width follows the measured box width. Height is zoom times scaleState in pixels,
                // so zoom 2 and scale 150 give 300 px, converted to dp. FillWidth scales the
                // bitmap to that width and keeps its aspect ratio.
                image.value?.let {
                    Image(//   if the image is loaded, draw it as background
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier
                            .width(widthPx.value.px2dp)
                            .height((zoom.value * scaleState.value).px2dp),
                        alignment = Alignment.TopStart,
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
            // Selection colour is the card.g colour with its brightness inverted; handles use it
            // at 50% alpha and highlighted text at 30%.
            val selectionColor = card.g.color.invertBrightnessColor
            val customTextSelectionColors = TextSelectionColors(
                handleColor = selectionColor.copy(alpha = 0.5f),
                backgroundColor = selectionColor.copy(alpha = 0.3f)
            )
            CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
                // Arguments are positional, so their order must match CardEditorContent2's
                // parameter list; the trailing () invokes the constructed object to emit its
                // content.
                CardEditorContent2(
                    card, expanded, scaleState, zoom, mind, node, listState, focusRequester, onAction,
                    repository, text, scope, onDismiss, fontSizePx, textHeightPx, focused, hovered, tabIndex,
                    dragging, selected, textChanged, menuVisible, iconsVisible, editing, widthPx, heightPx,
                    colorsVisible
                )()

            }
        }

    }// Box

}
