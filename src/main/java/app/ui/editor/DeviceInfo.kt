package app.ui.editor

import androidx.compose.animation.core.animate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dialog.CardItem
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.px2dp
import com.mohamedrejeb.richeditor.model.RichTextState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * The outline (tree) view's row steps that its handlers call, written from those callers (no line
 * shows the bodies: each is a reading of its callers' names and comments).
 */
object DeviceInfo {
    /**
     * Lays the map out again after a row changed (ReloadLayoutAction, RefreshLayoutAction,
     * ToggleFlagAction): the row's open popups close, and a given card is selected, which the
     * outline's TreeEditorListener scrolls into view.
     */
    @JvmStatic
    fun reloadLayout(
        mind: Mind, listState: LazyListState, flagA: MutableState<Boolean>, flagB: MutableState<Boolean>,
        flagC: MutableState<Boolean>, card: Card?, scope: CoroutineScope,
    ) {
        // The row's popups are closed before the map is laid out again.
        flagA.value = false
        flagB.value = false
        flagC.value = false
        mind.refresh(true)
        // Selection comes after the refresh, and a null card leaves the selection as it was.
        if (card != null) mind.selectCard(card)
    }

    /**
     * Sets a row's zoom to [factor] (ViewportSizeObserver, PageSizeObserver and, through
     * CursorHolder.applyLayout, TextWidthMeasurer pass 1) and measures the card's text again; the
     * callers' states follow on their next layout (TextWidthMeasurer copies the text model's scale).
     */
    @JvmStatic
    fun layoutPage(
        item: CardItem, card: Card, factor: Float, sizeState: MutableState<*>, offsetState: MutableState<*>,
        scrollState: MutableState<*>, layoutState: MutableState<*>,
    ) = applyScale(item, card, factor)

    /**
     * The row's scale and the text model's scale are kept equal, and refresh measures the text at
     * the new scale.
     */
    private fun applyScale(item: CardItem, card: Card, factor: Float) {
        item.scale = factor
        card.textModel.scale = factor
        card.textModel.refresh()
    }

    /** [px] in dp into [state] (PageSizeObserver: Java can't box a Dp). */
    @JvmStatic
    fun setDp(state: MutableState<Dp>, px: Float) {
        // px is in pixels, and px2dp gives the dp value.
        state.value = px.px2dp
    }

    /** A row's zoom animated to [factor] (StartAnimationLambda), then laid out at it. */
    suspend fun startAnimation(
        item: CardItem, card: Card, factor: Float, flag: MutableState<Boolean>, scaleX: MutableState<Float>,
        scaleY: MutableState<Float>, rotation: MutableState<Float>,
    ) {
        // Runs from the current scaleX to factor, and scaleY takes the same value, so the zoom
        // stays uniform.
        animate(scaleX.value, factor) { value, _ ->
            scaleX.value = value
            scaleY.value = value
        }
        // Applied only after the animation ends. If the coroutine is cancelled, animate throws and
        // the scale is not applied.
        applyScale(item, card, factor)
    }

    /** Leaving an edited row (PageEffectHandle): the editor's text goes to the card, undoably. */
    @JvmStatic
    fun disposePage(editor: RichTextState, card: Card, mind: Mind, offsetState: MutableState<*>) {
        val text = editor.toText()
        // An unchanged text adds no undo step.
        if (text != card.getText()) mind.setCardText(card, text)
    }

    /**
     * The zoom control (ZoomControlContent): the [scale] in percent in a box of the packed DpSize
     * [size] (width in the high, height in the low 32 bits); a click runs [onClick].
     */
    @JvmStatic
    @Composable
    fun ZoomControl(scale: Float, size: Long, modifier: Modifier, onClick: () -> Unit) {
        // size packs two Float bits: the width in the high 32 bits, the height in the low. For
        // example, 48f above and 32f below give a 48×32 dp box.
        Box(
            modifier = modifier
                .size(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // For example, scale 1.25 shows "125%" and 0.333 shows "33%".
            PrimaryText(text = "${(scale * 100).roundToInt()}%")
        }
    }
}
