/*
 * Composes a card's rich-text field inside a Box. In compact mode the field fills the width at the
 * theme text size and its height is not fixed. Otherwise the Box gets a fixed height, the font
 * follows the node's own size, and the field is scaled by contentHeight from its top-left corner,
 * padded, and given either full width or the node's layout width. Key, size, focus,
 * layout-position, pointer and text-layout events each go to a separate handler object. Each
 * handler is remembered against a few keys, and the remaining MutableState holders are passed
 * through to it.
 */
package app.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.defaultTypeface
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px2dp
import com.dalneren.utils.view.sp
import com.dalneren.utils.view.unit2sp
import app.dialog.CardItem
import app.input.RichTextState
import app.mindmap.ui.Mind
import app.resources.Card
import app.richtext.RichTextField
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body for a card's rich-text editor, written as a composable function object. All
 * editor state is hoisted into the constructor so the handlers built below can share it.
 */
class CardEditorContent2(
    private val node: Card,
    private val isCompact: MutableState<Boolean>,
    private val heightFraction: MutableState<Float>,
    private val contentHeight: State<Float>,
    private val mindMapManager: Mind,
    private val inputHandler: CardItem,
    private val listState: LazyListState,
    private val focusRequester: FocusRequester,
    private val onCommit: (Any?, Any?) -> Any?,
    private val richTextState: RichTextState,
    private val textState: TextState,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
    private val isFocused: MutableState<*>,
    private val caretState: MutableState<*>,
    private val draftText: MutableState<*>,
    private val linkState: MutableState<*>,
    private val colorState: MutableState<*>,
    private val highlightState: MutableState<*>,
    private val sizeState: MutableState<*>,
    private val layoutBounds: MutableState<*>,
    private val widthState: MutableState<*>,
    private val pendingFocus: MutableState<*>,
    private val anchorState: MutableState<*>,
    private val offsetState: MutableState<*>,
    private val scrollState: MutableState<*>,
    private val heightState: MutableState<*>
) : @Composable () -> Unit {
    /**
     * The suppression covers the cast of the remembered onGloballyPositioned value to a
     * LayoutCoordinates callback.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Compact example: a theme textSize of 14 gives 14 sp, or 28 sp when isNormalTextScale is
        // false. Otherwise a node textSize of 32 with localFontScale 2 gives 16, which is
        // converted through unit2sp.
        val fontSize = if (isCompact.value) {
            (defaultUITheme.textSize * if (isNormalTextScale()) 1.0f else 2.0f).sp
        } else {
            (node.textSize / defaultUITheme.localFontScale).unit2sp
        }
        // When defaultTypeface is null, FontFamily.Default is used.
        val finalTextStyle = TextStyle(
            color = node.textColor.color,
            fontSize = fontSize,
            fontFamily = defaultTypeface?.let { FontFamily(it) }
                ?: FontFamily.Default
        )

        // Example: contentHeight 400 with heightFraction 0.5 gives a 200 px box, converted to dp.
        // Compact mode adds no height constraint.
        val textHeight = if (isCompact.value) Modifier else Modifier.height(
            (contentHeight.value * heightFraction.value).px2dp
        )

        // The TopStart alignment matches the (0,0) transform origin, so scaling grows the field
        // right and down from the Box corner.
        Box(
            modifier = Modifier.then( textHeight ),
            contentAlignment = Alignment.TopStart
        ) {
            // The key filter runs in the preview pass, so its shortcuts are handled before the
            // field sees the key. graphicsLayer scaling changes only drawing, not measured size,
            // so the size passed to onSizeChanged is unscaled. wrapContentSize with unbounded set
            // to true lets the field measure beyond the Box height.
            RichTextField(
                state = richTextState,
                modifier = Modifier
                    .onPreviewKeyEvent(remember(mindMapManager) { ShortcutKeyFilter(mindMapManager) })
                    .onSizeChanged(remember(inputHandler, listState, node) {
                        // This handler is rebuilt only when inputHandler, listState or node
                        // changes. The other states are passed as holders, so new values in them
                        // do not recreate it.
                        CardSizeChangeHandler(
                            inputHandler, listState, isFocused, caretState, node, isCompact,
                            anchorState, offsetState, scrollState
                        )
                    })
                    .then( if (isCompact.value) Modifier.fillMaxWidth() else Modifier
                        .wrapContentSize(Alignment.TopStart, true)
                        .graphicsLayer(
                            scaleX = contentHeight.value,
                            scaleY = contentHeight.value,
                            transformOrigin = TransformOrigin(0f,0f)
                        )
                        .padding(start = 16f.px2dp, top = 16f.px2dp)
                        .then( if (node.fillWidth) Modifier.fillMaxWidth() else Modifier.width(node.layout.width().px2dp) ) )
                    .focusRequester(focusRequester)
                    .onFocusEvent(remember(inputHandler, onCommit, richTextState, textState, mindMapManager, node, scope, onDone) {
                        // This handler is keyed on eight inputs. The draft, link, color,
                        // highlight, size and height holders are not keys, so changes in their
                        // values keep the same instance.
                        CardFocusHandler(
                            inputHandler, onCommit, richTextState, textState, mindMapManager, node, scope, onDone,
                            draftText, linkState, colorState, highlightState, sizeState, heightState
                        )
                    })
                    .onGloballyPositioned(remember { q_2(1, layoutBounds, widthState) } as (LayoutCoordinates) -> Unit)
                    .pointerInput(Unit, CardPointerHandler),
                textStyle = finalTextStyle,
                onTextLayout = remember(inputHandler, listState, node) {
                    // This handler shares the same three keys as the size handler and also
                    // receives the pendingFocus, heightFraction and isCompact holders.
                    CardTextLayoutHandler(
                        pendingFocus, inputHandler, listState, node, isFocused, heightFraction, isCompact,
                        anchorState, offsetState, scrollState
                    )
                }
            )
        }
    }
}
