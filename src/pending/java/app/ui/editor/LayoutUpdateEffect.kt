/*
 * Reruns updateLayout each time keepOpen changes. While keepOpen is true and the mind has a card,
 * it also runs PasswordFieldContent through Utils.runInUIThreadWitchCheck. The layout step gets
 * the shared visibility, size, offset and dimension states along with both animation refs. The
 * transform, text style, card, rich text and zoom states are passed straight to
 * PasswordFieldContent, and nothing here reads them.
 */
package app.ui.editor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.mindmap.ui.Mind
import app.resources.Card
import app.richtext.RichTextState
import com.dalneren.utils.Utils
import com.dalneren.utils.view.TextState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Layout update effect.
 *
 * - [updateLayout]: updates visibility, offsets, and animations
 * - If [keepOpen] is set and [mind] has a card, runs [PasswordFieldContent]
 *   on the UI thread
 */
@Composable
internal fun LayoutUpdateEffect(
    mind: Mind,
    anim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    scope: CoroutineScope,
    visible: MutableState<Boolean>,
    size: MutableState<IntSize>,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
    width: MutableState<Float>,
    height: MutableState<Float>,
    anim2: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    keepOpen: MutableState<Boolean>,
    richText: RichTextState,
    textState: MutableState<TextState?>,
    scaleX: MutableState<Float>,
    scaleY: MutableState<Float>,
    rotation: MutableState<Float>,
    alpha: MutableState<Float>,
    pivotX: MutableState<Float>,
    pivotY: MutableState<Float>,
    cornerX: MutableState<Float>,
    cornerY: MutableState<Float>,
    textStyle: MutableState<TextStyle?>,
    mind2: Mind,
    cardState: MutableState<Card?>,
    richTextState: MutableState<RichTextState>,
    zoom: State<Float>
) {
    // Keying on the flag's value means that toggling keepOpen cancels the running effect and
    // starts a new one, while recompositions with an unchanged value do nothing.
    LaunchedEffect(keepOpen.value) {
        updateLayout(mind, visible, size, offsetX, offsetY, width, height, anim, anim2, scope)
        // The layout update runs whether the flag is true or false; only the card content depends
        // on it.
        if (keepOpen.value) {
            // With no card, nothing past the layout update happens, even when keepOpen is true.
            mind.card?.let { card ->
                Utils.runInUIThreadWitchCheck {
                    PasswordFieldContent(
                        mind, card, richText, textState,
                        scaleX, scaleY, rotation, alpha,
                        pivotX, pivotY, cornerX, cornerY,
                        textStyle, mind2, cardState, richTextState, zoom
                    )
                }
            }
        }
    }
}
