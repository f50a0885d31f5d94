package app.mindmap.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.system.ComposeKeyEvent
import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.system.OnKeyEvent
import com.dalneren.utils.system.PinchGestureData
import com.dalneren.utils.system.PinchGestureListener
import com.dalneren.utils.system.addPinchGestureListener
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import unnamed.AppGlobals

// The pieces of the board's interaction modifier (InteractionEventModifier): its key listener, the
// effects that register and drop its listeners, its pinch handler and its size tracker.

/**
 * The board's key listener: hands a key event to the key handler of the open map (the app's
 * document). As the first commit's card editor does (ShortcutKeyFilter with true, then
 * KeyEventHandler with false, false), a key the first pass leaves (undo with no card selected)
 * gets the second.
 */
object KeyEventCallback : (ComposeKeyEvent) -> Boolean {
    /**
     * The second pass runs only when the first returns false, since || stops at the first true.
     * The first pass may edit unless the map's mode is "readmode"; the second may never edit.
     */
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val mind = AppGlobals.document
        return MindKeyHandler.handleKeyEvent(mind, true, mind.mode != "readmode", keyEvent) ||
            MindKeyHandler.handleKeyEvent(mind, false, false, keyEvent)
    }
}

/**
 * Sends the board's preview key events to the key listeners of [KeyEventManager]; a key's up only
 * when the board heard its down (a Tab that moved the focus from a text field to the board is
 * not the board's). [heard] is the platform event it had last, which MainActivity doesn't hand to
 * the listeners a second time.
 */
object KeyPreviewHandler : (KeyEvent) -> Boolean {
    /**
     * Set before the key-up check below, so even an up that is passed over counts as heard.
     */
    var heard: Any? = null
    private var down: Key? = null

    override fun invoke(event: KeyEvent): Boolean {
        heard = event.nativeKeyEvent
        // Only the latest down is kept. With two keys held, the earlier key's up no longer matches
        // and is returned unhandled.
        if (event.type == KeyEventType.KeyDown) down = event.key
        else if (event.key != down) return false
        return KeyEventManager.handleKeyEvent(ComposeKeyEvent(event))
    }
}

/** Registers the board's key listener once the board is composed for its map. */
class ListenerCleanup(private val keyListener: Ref.ObjectRef<OnKeyEvent?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While the reference is still null nothing is registered, and the disposer then has
        // nothing to remove.
        keyListener.element?.let { KeyEventManager.addListener(it) }
    }
}

/** Hands the board's pinch listener to the platform's pinch gestures. */
class WorkerJob(
    private val pinch: Ref.ObjectRef<PinchGestureListener?>,
    private val mind: Mind,
    private val size: MutableState<IntSize?>,
    private val metrics: ScaleMetrics,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pinch.element?.let { addPinchGestureListener(it.listener) }
    }
}

/** On leaving composition, removes the board's key listener and silences its pinch listener. */
class ListenerDisposer(
    private val id: Int,
    private val keyListener: Ref.ObjectRef<OnKeyEvent?>,
    private val pinch: Ref.ObjectRef<PinchGestureListener?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        keyListener.element?.let { KeyEventManager.removeListener(it) }
        // The callback becomes an empty lambda, so a pinch that still reaches this listener after
        // disposal changes nothing.
        pinch.element?.listener = {}
    }
}

/**
 * Zooms the board with a platform pinch: state 1 begins it at the current scale, state 2 scales
 * from there by the pinch's factor, keeping the page point under the pinch where it is, and any
 * other state ends it, keeping the new zoom with the page.
 */
class PinchHandler(
    private val mind: Mind,
    private val listener: PinchGestureListener,
    private val size: MutableState<IntSize?>,
) : (PinchGestureData) -> Unit {
    override fun invoke(data: PinchGestureData) {
        when (data.state) {
            // Later frames scale from this value, so data.scale is taken as the factor since the
            // gesture began.
            1 -> listener.beganScale = mind.currentScale()
            2 -> {
                val t = mind.transformation()
                // The page point under the fingers is (offset + location) / scale. Offset 100,
                // location 50 and scale 2 give x = 75.
                val x = (t.offsetX + data.locationX) / t.scaleX
                val y = (t.offsetY + data.locationY) / t.scaleY
                // Built from beganScale rather than the last frame's scale, so frames never
                // compound. clampScale bounds the result.
                val newScale = mind.clampScale(listener.beganScale * data.scale)
                mind.setStatus("scale")
                mind.setScale(newScale)
                // Puts x back under the fingers: with x 75 and a new scale of 3 the offset is 175,
                // and 75 * 3 - 175 = 50.
                mind.translate(x * newScale - data.locationX, y * newScale - data.locationY)
                mind.redraw()
            }
            else -> {
                mind.setStatus("idle")
                // Any other state, such as an end or a cancel, stores the zoom once rather than
                // once per frame.
                mind.commitChanges()
            }
        }
    }
}

/** Keeps the board's laid-out size in [size]. */
class PositionHandler(private val size: MutableState<IntSize?>, private val id: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Runs on every placement. size stays null until the first layout.
        size.value = coordinates.size
    }
}
