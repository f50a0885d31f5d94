/*
 * Reads pointer events from the Compose pointer input scope in an endless loop, applies mouse
 * wheel panning and wheel zooming directly to the Mind view, and turns every other non-hover event
 * into a MotionEvent with one TouchEvent per pointer change for view.dispatchEvent. State that
 * lasts across events lives in locals such as gestureState and scrolling, in the PointerHistory
 * and LastPoint objects, and in fields of the view and the shared ScaleMetrics. When
 * view.config.enabled is set, finger events are first buffered in view.pendingEvents and later
 * either dispatched in order or dropped, based on contact size compared with
 * MotionEvent.averageSize. Events that pass the early skip checks have all their changes consumed
 * at the end of the iteration.
 */
package app.mindmap.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.areAnyPressed
import androidx.compose.ui.input.pointer.isAltPressed
import androidx.compose.ui.input.pointer.isCtrlPressed
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.isShiftPressed
import androidx.compose.ui.input.pointer.isTertiaryPressed
import androidx.compose.ui.unit.dp
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.KeyBoardModifiers
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.TimeLog
import com.dalneren.utils.TouchEvent
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.view.getPx
import com.dalneren.utils.getNativePointerType
import com.dalneren.utils.getSoftInputMode
import com.dalneren.utils.setSoftInputMode
import kotlin.jvm.internal.Ref

/**
 * Pointer-event handler that processes events on the Compose pointer input
 * coroutine and passes them to [Mind.dispatchEvent].
 */
class PointerGestureHandler(
    private val view: Mind,
    private val touchSeen: Ref.BooleanRef,
    private val state: ScaleMetrics,
) : PointerInputEventHandler {

    /**
     * The loop has no exit condition, so it runs until the surrounding pointer input coroutine is
     * cancelled; every local below keeps its value across events for that whole time.
     */
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            val lastEvent = MotionEvent()
            // awaitTouches is stopped on every processed event and started only when an unpressed
            // event carries a wheel delta.
            val awaitTouches = Worker(100, false, ActionRunner(view, 0))
            // gestureState keeps pointerType, stylusPressed, lastType and metrics between events
            // and is handed to every dispatchEvent call.
            var gestureState = ActionParam()
            // timer.enable gates the debug timing at the start and end of each iteration.
            val timer = TimeLog(enable = false)
            var count = 0
            // Set when a wheel delta arrives while nothing is pressed, and cleared only by the
            // next press.
            var scrolling = false
            var previousTime = 0L

            while (true) {
                val pointerEvent = awaitPointerEvent()

                val gestHandler = view.gestureHandler
                // While the popup is pinned, events are skipped before the consume step, so their
                // changes are left unconsumed for other handlers.
                if (view.popupState.pinned.value) continue

                // touchSeen is shared with whoever created this handler and is set by the first
                // event that gets past the pinned check.
                if (!touchSeen.element) touchSeen.element = true
                // Checked on every event, so the mode is applied again whenever the current value
                // differs from 1.
                if (SystemUtils.getSoftInputMode(ComposeContext.compose) != 1) {
                    SystemUtils.setSoftInputMode(ComposeContext.compose, 1)
                }
                // MotionEvent.type is class-level state: it is reset to Unknown when the event has
                // no changes or its first change is not pressed, and is left untouched while the
                // first change stays down.
                if (pointerEvent.changes.isEmpty()) {
                    MotionEvent.type = PointerType.Unknown
                } else {
                    val lastChange = pointerEvent.changes.firstOrNull()
                    if (lastChange != null && !lastChange.pressed) {
                        MotionEvent.type = PointerType.Unknown
                    }
                }
                // Only the first change drives press detection, position, wheel handling and zoom
                // focus; any other changes only become extra TouchEvents.
                val mainChange = pointerEvent.changes.firstOrNull()
                if (mainChange == null) continue
                previousTime = Utils.currentTime()

                // True only on the down transition, e.g. previousPressed false and pressed true; a
                // held pointer gives false.
                val press = !mainChange.previousPressed && mainChange.pressed
                // Exit or Release ends the group, which resets state.count and state.ratio near
                // the end of the iteration.
                val isLastGroup = pointerEvent.type == PointerEventType.Exit ||
                        pointerEvent.type == PointerEventType.Release

                awaitTouches.stop()

                val point = PointF(mainChange.position.x, mainChange.position.y)
                // LastPoint.point is overwritten for every processed event, hovers included, so it
                // always holds the latest first-pointer position.
                LastPoint.point = point

                // On each new press: the first mouse press ever sends true on view.touchChannel
                // (mouseSeen prevents repeats), animation stops when something is selected, and
                // the status becomes move only for a non-stylus press with a selection, otherwise
                // idle.
                if (press) {
                    if (!view.mouseSeen && mainChange.type == PointerType.Mouse) {
                        view.mouseSeen = true
                        Utils.runInRoutineSuspend {
                            view.touchChannel.send(true)
                        }
                    }
                    if (view.hasSelection()) {
                        gestHandler.animating = false
                        if (mainChange.type != PointerType.Stylus) {
                            view.setStatus("move")
                        } else {
                            view.setStatus("idle")
                        }
                    } else {
                        view.setStatus("idle")
                    }
                    scrolling = false
                }

                // A wheel tick while nothing is pressed counts as scrolling once its delta length
                // exceeds 0.01.
                if (!mainChange.pressed && !isLastGroup) {
                    if (mainChange.scrollDelta.getDistance() > 0.01f) {
                        awaitTouches.start()
                        scrolling = true
                    }
                }

                // Because scrolling is not cleared here, every unpressed non-scroll event after a
                // wheel tick sets idle again until the next press.
                if (!mainChange.pressed && scrolling && pointerEvent.type != PointerEventType.Scroll) {
                    view.setStatus("idle")
                }

                count = pointerEvent.changes.size
                if (timer.enable) {
                    timer.startTime = Utils.currentTime()
                    XLog.dbg("")
                }
                // The metrics object is the ScaleMetrics instance shared with the creator; its
                // count and ratio decide below whether input is treated as stylus and what
                // pressure it gets.
                gestureState.metrics = state

                val metrics = gestureState.metrics

                val androidModsFinal = pointerEvent.keyboardModifiers

                // Hover events from touch or stylus are not processed further
                val hoverOnly = pointerEvent.type != PointerEventType.Release &&
                    !(mainChange.pressed) &&
                    (mainChange.type == PointerType.Touch ||
                            (mainChange.type == PointerType.Stylus && !mainChange.previousPressed))
                if (!hoverOnly) {
                    if (androidModsFinal.isCtrlPressed ||
                        mainChange.type == PointerType.Mouse
                    ) {
                        // The wheel y delta is clamped to [-2, 2] before scaling, e.g. y = 1 gives
                        // 0.7 (zoom out), y = -1 gives 1.3 and y = 5 clamps to 2 and gives 0.4, so
                        // the factor stays within 0.4 to 1.6.
                        var scaleFactor = 1 - mainChange.scrollDelta.y.coerceIn(-2.0f, 2.0f) * 0.3f
                        val scrollChange = Offset(
                            mainChange.scrollDelta.x,
                            mainChange.scrollDelta.y,
                        )
                        // A single-pointer press with Ctrl held switches the status to move before
                        // any wheel handling.
                        if (androidModsFinal.isCtrlPressed) {
                            if (pointerEvent.type == PointerEventType.Press &&
                                pointerEvent.changes.size == 1 && mainChange.pressed
                            ) {
                                XLog.debugInfo { "" }
                                view.setStatus("move")
                            }
                        }
                        // Runs only when there is a wheel delta: a plain wheel with no Ctrl and no
                        // middle or right button pans, while Ctrl or a held middle or right button
                        // zooms.
                        if (scaleFactor != 0f && scrollChange.getDistance() > 0) {
                            if (!androidModsFinal.isCtrlPressed &&
                                    !pointerEvent.buttons.isTertiaryPressed &&
                                    !pointerEvent.buttons.isSecondaryPressed) {
                                // wheel action on a mouse
                                val sensitivity = if (Utils.isWindows()) 40f else 8f
                                // Both axes use the same multiplier, e.g. a delta of 1 pans 40 px
                                // on Windows and 8 px elsewhere.
                                val horizontal = scrollChange.x * sensitivity
                                val vertical = scrollChange.y * sensitivity
                                view.setStatus("move")
                                view.scrollBy(horizontal, vertical)
                            } else {
                                // Zooms around the cursor: xd and yd are the content coordinates
                                // under it, (offset + screen) / scale, and the new offset is
                                // content * newScale - screen so the same point stays under it.
                                // Example: offsetX 100, x 200, scale 2 give xd 150; with newScale
                                // 1 the offset becomes -50, and (-50 + 200) / 1 is 150 again.
                                val focusPt = mainChange.position
                                val xd = (view.transformation().offsetX + focusPt.x) / view.transformation().scaleX
                                val yd = (view.transformation().offsetY + focusPt.y) / view.transformation().scaleY
                                val newScale = view.clampScale(view.currentScale() * scaleFactor)
                                view.setStatus("scale")
                                view.setScale(newScale)
                                view.translate(
                                    offsetX = xd * newScale - focusPt.x,
                                    offsetY = yd * newScale - focusPt.y,
                                )
                            }
                            // Redraw and commit happen once per wheel tick that panned or zoomed.
                            view.redraw()
                            view.commitChanges()
                        }
                    }

                    // Built for every non-hover event, including wheel events that were already
                    // used to pan or zoom above, so those are dispatched as well.
                    val event = MotionEvent()
                    var eventType = pointerEvent.type
                    val now = Utils.currentTime()

                    // A single-pointer press starts a gesture: this event becomes
                    // PointerHistory.currentEvent marked clickable, lastEvent is cleared so
                    // downTime below becomes now, and the pressing pointer type is remembered
                    // while stylusPressed is reset.
                    if (pointerEvent.changes.size == 1 && eventType == PointerEventType.Press) {
                        PointerHistory.currentEvent = event
                        PointerHistory.currentEvent?.clickable = true
                        PointerHistory.lastEvent = null
                        val change = pointerEvent.changes.firstOrNull()
                        val changeType = change?.type ?: PointerType.Unknown
                        gestureState.pointerType = changeType
                        gestureState.stylusPressed = false
                        PointerHistory.currentEvent?.clickable = true
                    } else {
                        // Clickability is lost for good once the first change moves beyond 2 dp
                        // for a mouse or 8 dp otherwise from currentEvent's x and y; at a density
                        // of 2 px per dp, a 20 px finger move passes the 16 px limit.
                        if (PointerHistory.currentEvent != null && PointerHistory.currentEvent!!.clickable) {
                            val change = pointerEvent.changes.firstOrNull()
                            if (change != null) {
                                val distance = Utils.pointDistance(
                                    change.position.x, change.position.y,
                                    PointerHistory.currentEvent!!.x, PointerHistory.currentEvent!!.y
                                )
                                val thresholdDp = if (change.type == PointerType.Mouse) 2.0f.dp else 8.0f.dp
                                if (distance > getPx(thresholdDp)) {
                                    PointerHistory.currentEvent!!.clickable = false
                                }
                            }
                        }
                    }

                    // downTime is inherited from the previous event and only restarts at a
                    // single-pointer press, so every event up to the next press, including mouse
                    // hovers, shares that press time.
                    if (PointerHistory.lastEvent != null) {
                        event.downTime = PointerHistory.lastEvent!!.downTime
                    } else {
                        event.downTime = now
                    }
                    val downTime = event.downTime
                    val nPointers = pointerEvent.changes.size
                    // The native type of pointer 0 is overridden in two steps: a ScaleMetrics
                    // count of 1 forces Stylus and marks the input as fromSurface, and on Android
                    // the type recorded at the last single-pointer press wins over both.
                    var pointerType = getNativePointerType(pointerEvent, 0)
                    var fromSurface = false
                    if (metrics != null && metrics.count == 1) {
                        pointerType = PointerType.Stylus
                        fromSurface = true
                    }
                    if (Utils.isAndroid() && gestureState.pointerType != PointerType.Unknown) {
                        pointerType = gestureState.pointerType
                    }

                    var primaryPressed = pointerEvent.changes.any { it.pressed }
                    // Falls back to the first change's own type when no pointer type could be
                    // worked out.
                    val currentChangeType = if (pointerType != PointerType.Unknown) {
                        pointerType
                    } else {
                        pointerEvent.changes.firstOrNull()?.type ?: PointerType.Unknown
                    }
                    event.pointerType = currentChangeType
                    // Stylus event types are repaired: an Unknown event with buttons down becomes
                    // Press on a fresh touch-down, Move otherwise, or Release with several
                    // changes; a single change lifting from Move or Unknown becomes Release after
                    // a Move or Press, or while the primary button is still reported.
                    if (pointerType == PointerType.Stylus) {
                        event.pointerType = PointerType.Stylus
                        if (eventType == PointerEventType.Unknown &&
                            pointerEvent.buttons.areAnyPressed
                        ) {
                            eventType = if (pointerEvent.changes.size == 1) {
                                val change = pointerEvent.changes.first()
                                if (change.pressed && !change.previousPressed) {
                                    PointerEventType.Press
                                } else {
                                    PointerEventType.Move
                                }
                            } else {
                                val rel = PointerEventType.Release
                                XLog.dbg("set release")
                                rel
                            }
                        } else if ((eventType == PointerEventType.Unknown || eventType == PointerEventType.Move) &&
                            eventType != PointerEventType.Release
                        ) {
                            val change = pointerEvent.changes.firstOrNull()
                            if (change != null && pointerEvent.changes.size == 1 &&
                                change.previousPressed && !change.pressed
                            ) {
                                if (gestureState.lastType == PointerEventType.Move ||
                                    gestureState.lastType == PointerEventType.Press
                                ) {
                                    eventType = PointerEventType.Release
                                }
                                if (pointerEvent.buttons.isPrimaryPressed && change.previousPressed) {
                                    eventType = PointerEventType.Release
                                }
                            }
                        }
                        // stylusPressed is set only by a stylus Press below, so this yields
                        // exactly one forced Release per stylus press and then clears the flag.
                        val upChange = pointerEvent.changes.firstOrNull()
                        if (upChange != null && !upChange.pressed && gestureState.stylusPressed) {
                            eventType = PointerEventType.Release
                            gestureState.stylusPressed = false
                        }
                    }
                    // Only event.type maps Exit to Release; eventType keeps Exit, so TouchEvent
                    // types and gestureState.lastType still see Exit.
                    event.type = if (eventType == PointerEventType.Exit) PointerEventType.Release else eventType

                    if (pointerType == PointerType.Stylus) {
                        val change = pointerEvent.changes.firstOrNull()
                        // Stylus buttons are read only while the pen is down and not for
                        // fromSurface input, whose pressure comes from the metrics instead.
                        if (change != null && change.pressed && !fromSurface) {
                            event.button1 = pointerEvent.buttons.isPrimaryPressed
                            event.button2 = pointerEvent.buttons.isSecondaryPressed
                            if (eventType == PointerEventType.Press) {
                                gestureState.stylusPressed = true
                            }
                        }
                    }

                    // While a mouse button is down, the button flags come from the current event.
                    if (pointerType == PointerType.Mouse) {
                        val change = pointerEvent.changes.firstOrNull()
                        if (change != null && change.pressed) {
                            event.mouseButton1 = pointerEvent.buttons.isPrimaryPressed
                            event.mouseButton2 = pointerEvent.buttons.isSecondaryPressed
                            event.mouseButton3 = pointerEvent.buttons.isTertiaryPressed
                        }
                    }

                    // On an unpressed mouse event the flags are copied from the previous event, so
                    // a release still reports which buttons were held just before it.
                    if (pointerType == PointerType.Mouse) {
                        val change = pointerEvent.changes.firstOrNull()
                        if (change != null && !change.pressed) {
                            event.mouseButton1 = PointerHistory.lastEvent?.mouseButton1 ?: false
                            event.mouseButton2 = PointerHistory.lastEvent?.mouseButton2 ?: false
                            event.mouseButton3 = PointerHistory.lastEvent?.mouseButton3 ?: false
                        }
                    }

                    // One TouchEvent per change, all sharing now and downTime; size comes from the
                    // class-level MotionEvent.size, and fromSurface input takes its pressure from
                    // metrics.ratio, or 0.25 if metrics is null.
                    for (change in pointerEvent.changes) {
                        val t = TouchEvent()
                        t.eventTime = now
                        t.downTime = downTime
                        t.id = change.id
                        t.x = change.position.x
                        t.y = change.position.y
                        // A pressed mouse pointer that exits is reported as Move in both the
                        // TouchEvent and the event, so dragging out of the view does not end the
                        // gesture.
                        if (change.type == PointerType.Mouse && change.pressed) {
                            if (eventType == PointerEventType.Exit) {
                                t.type = PointerEventType.Move
                                event.type = PointerEventType.Move
                            } else {
                                t.type = eventType
                            }
                        } else {
                            t.type = eventType
                        }
                        t.size = MotionEvent.size
                        if (pointerType == PointerType.Stylus) {
                            t.pointerType = PointerType.Stylus
                        } else {
                            t.pointerType = change.type
                        }
                        t.pointerCount = nPointers
                        if (fromSurface) t.pressure = metrics?.ratio ?: 0.25f
                        else t.pressure = change.pressure
                        t.pressed = change.pressed
                        t.previousPressed = change.previousPressed
                        event.touchEvents.add(t)
                        if (PointerHistory.currentEvent != null) {
                            event.clickable = PointerHistory.currentEvent!!.clickable
                        }
                    }

                    event.eventTime = now
                    // lastEvent is updated before filtering, so it also holds events that are
                    // later buffered or suppressed.
                    PointerHistory.lastEvent = event
                    gestureState.lastType = eventType

                    if (pointerEvent.changes.isEmpty()) {
                        gestureState.lastType = PointerEventType.Unknown
                        gestureState.stylusPressed = false
                        gestureState.pointerType = PointerType.Unknown
                    }
                    // Only Ctrl, Shift and Alt are carried over to the dispatched event.
                    event.keyboardModifiers = KeyBoardModifiers(
                        androidModsFinal.isCtrlPressed,
                        androidModsFinal.isShiftPressed,
                        androidModsFinal.isAltPressed
                    )

                    val actionTime = event.actionTime
                    // In pen mode a finger down suppresses moves and moves view.messageWhat to 50
                    // ms from now; removing the pending message first keeps at most one scheduled.
                    if (event.isDown() && view.penMode && event.isFinger()) {
                        view.suppressMove = true
                        view.uiHandler.removeMessage(view.messageWhat)
                        view.uiHandler.sendEmptyMessageDelayed(view.messageWhat, 50)
                    } else if (event.isDown()) {
                        view.suppressMove = false
                    }
                    // Stylus events on a selected card (Huawei) or inside its bounds (iOS) are not dispatched
                    run dispatch@{
                        // Any stylus event that gets past the skip checks reschedules the same
                        // message 250 ms out, and in "pen" mode turns penMode on, which makes
                        // later finger downs hit the suppression above.
                        if (event.isStylus()) {
                            if (SystemUtils.isHuaweiDevice() && view.hasSelectedCard()) return@dispatch
                            if (Utils.isIOS() && view.hasSelectedCard()) {
                                val selectedCard = view.selectedCard()
                                if (selectedCard != null) {
                                    val bounds = selectedCard.bounds
                                    // The card bounds are mapped from content to screen space
                                    // (scale, then subtract offset) so they can be compared with
                                    // event.x and event.y. Card.bounds is a new rectangle on
                                    // every read, so the card's own geometry stays as it is.
                                    bounds.set(
                                        left = bounds.left * view.transformation().scaleX - view.transformation().offsetX,
                                        top = bounds.top * view.transformation().scaleY - view.transformation().offsetY,
                                        right = bounds.right * view.transformation().scaleX - view.transformation().offsetX,
                                        bottom = bounds.bottom * view.transformation().scaleY - view.transformation().offsetY,
                                    )
                                    // The screen-space card rectangle is widened by 50 dp on each
                                    // side before the hit test.
                                    bounds.outset(getPx(50f.dp))
                                    if (bounds.contains(event.x, event.y)) return@dispatch
                                }
                            }
                            if (view.mode == "pen") view.penMode = true
                            view.uiHandler.removeMessage(view.messageWhat)
                            view.uiHandler.sendEmptyMessageDelayed(view.messageWhat, 250)
                        }

                        // Finger filtering: while actionTime is under timeWindow * threshold and
                        // the finger is not up, events are copied into pendingEvents; a down also
                        // resets the gesture handler's down and current copies, clears the buffer
                        // and schedules a long press unless moves are suppressed.
                        if (view.config.enabled && event.isFinger()) {
                            val threshold = view.timeWindow * view.config.threshold
                            if (actionTime < threshold && !event.isUp()) {
                                if (event.isDown()) {
                                    gestHandler.downEvent = MotionEvent.obtain(event)
                                    gestHandler.currentEvent = MotionEvent.obtain(event)
                                    if (!view.suppressMove) {
                                        gestHandler.scheduleLongPress(gestHandler.longPressDelay)
                                    }
                                    view.pointerCount = 0
                                    view.pendingEvents.clear()
                                }
                                // pointerCount follows the pointer count of the newest buffered
                                // event and is checked again when the buffer is resolved.
                                view.pointerCount = event.pointerCount
                                view.pendingEvents.add(MotionEvent.obtain(event))
                            } else if (view.pendingEvents.isNotEmpty()) {
                                // Once the window has passed or an up arrives, the mean and the
                                // largest contact size over the buffered events are compared with
                                // the learned MotionEvent.averageSize.
                                var averageSize = 0.0f
                                for (evt in view.pendingEvents) {
                                    averageSize += evt.size
                                }
                                averageSize /= view.pendingEvents.size
                                var maxAverageSize = 0.0f
                                for (evt in view.pendingEvents) {
                                    if (evt.size > maxAverageSize) maxAverageSize = evt.size
                                }
                                // Drop case: an early up with a positive learned average, and
                                // either a multi-pointer buffer or a mean of at least 1.8 times
                                // the average, discards the buffer and the current event. With an
                                // average of 10, a single finger with mean 20 is dropped, while
                                // mean 15 goes on to the checks below.
                                if (actionTime < threshold && event.isUp() &&
                                    view.pointerCount > 0 && MotionEvent.averageSize > 0.0f &&
                                    (view.pointerCount != 1 || !(averageSize < 1.8f * MotionEvent.averageSize))
                                ) {
                                    view.pendingEvents.clear()
                                    gestHandler.stopLongPress()
                                } else {
                                    // With an average of 10, a mean above 14 or a largest size
                                    // above 17 suppresses moves, and each such up also raises
                                    // view.passCount by one.
                                    if (MotionEvent.averageSize > 0.0f && MotionEvent.averageSize > 0.0f &&
                                        (averageSize > (1.4f * MotionEvent.averageSize) ||
                                                maxAverageSize > (1.7f * MotionEvent.averageSize))
                                    ) {
                                        view.suppressMove = true
                                        if (event.isUp()) {
                                            androidx.compose.foundation.gestures.g_2.e("passCount: ", ++view.passCount, XLog)
                                        }
                                    }
                                    // A buffer that held several pointers while the current event
                                    // has one also suppresses moves.
                                    if (view.pointerCount > 1 && pointerEvent.changes.size == 1) {
                                        view.suppressMove = true
                                    }
                                    // An up with actionTime under 60 and more than 950 since
                                    // gestHandler.lastTapTime, in Utils.currentTime units, is
                                    // suppressed as well.
                                    if (event.isUp() && actionTime < 60 &&
                                        (Utils.currentTime() - gestHandler.lastTapTime) > 950
                                    ) {
                                        view.suppressMove = true
                                    }
                                    // When suppressed, the long press is cancelled; after more
                                    // than four passes an up resets passCount and stores -1 as the
                                    // average size in memory and in preferences, and while it
                                    // stays -1 every size comparison above fails.
                                    if (view.suppressMove) {
                                        gestHandler.stopLongPress()
                                        if (event.isUp() && view.passCount > 4) {
                                            view.passCount = 0
                                            MotionEvent.averageSize = -1.0f
                                            SharedPreferences.getDefault()
                                                .putFloat("averageSize", -1.0f)
                                                .save()
                                        }
                                    }
                                    // When not suppressed, the buffered events are dispatched in
                                    // arrival order before the current one, and then the buffer is
                                    // emptied.
                                    if (!view.suppressMove) {
                                        if (view.pendingEvents.isNotEmpty()) {
                                            for (evt in view.pendingEvents) {
                                                view.dispatchEvent(evt, gestureState)
                                            }
                                            view.pendingEvents.clear()
                                        }
                                        view.dispatchEvent(event, gestureState)
                                    }
                                }
                            } else {
                                // Reached when the window has passed and nothing was buffered, so
                                // the event goes out directly.
                                view.dispatchEvent(event, gestureState)
                            }
                        } else {
                            // Stylus and mouse events, and all events while config is disabled,
                            // skip the finger filtering.
                            view.dispatchEvent(event, gestureState)
                        }
                    }
                }

                // The ScaleMetrics reset also runs for hover-only events that end with Exit.
                if (isLastGroup) {
                    state.count = 0
                    state.ratio = 0.0f
                }
                if (timer.enable) {
                    XLog.dbg("end of event: ${Utils.currentTime() - timer.startTime}ms")
                }
                // Consuming every change marks the event as handled for any other pointer input
                // handlers.
                pointerEvent.changes.forEach { it.consume() }
            }
        }
    }
}
