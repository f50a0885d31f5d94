/*
 * Turns raw pointer events on the mind map into status changes and tool calls. handleEvent runs
 * once per event: on a press it picks a status from the mode, the current card and the pen
 * buttons. On moves and releases it routes the event to the CardAction registered for that status
 * or mode, pans the map with a fling, or pinch-zooms it. Two Workers time long presses and the
 * pen-mode double-tap wait, and handleLongPress and handleEvent call each other when a pressure
 * hold switches to erasing. Per-gesture fields such as downEvent, tapCandidate, touchPoints and
 * maxPointerCount are reset on a press and read on release to tell single, double and multi-finger
 * taps apart, while MindListenerHub listeners get clicks, releases, long presses and area
 * selections.
 */
package app.mindmap.ui

import androidx.compose.ui.input.pointer.PointerEventType
import app.action.DragCardAction
import app.action.EraseAction
import app.action.LinkTool
import app.action.PaintPenAction
import app.action.handleDragStart
import action.CardAction
import action.ShapeAction
import app.mindmap.ui.MindListenerHub.listeners
import app.mindmap.ui.MindListenerHub.notifyDoubleClick
import app.mindmap.ui.MindListenerHub.notifyLongPress
import app.mindmap.ui.MindListenerHub.onCardStatusChanged
import app.mindmap.ui.MindListenerHub.onMindUpdated
import app.mindmap.ui.motion.SpeedHelper
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.TouchEvent
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.animator.Animator
import com.dalneren.utils.animator.AnimatorListenerAdapter
import com.dalneren.utils.animator.AnimatorMisc
import com.dalneren.utils.animator.OvershootInterpolator
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.misc.VelocityTracker
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation

/**
 * Handles touch event processing, gesture detection, long‑press, pinch‑to‑zoom,
 * and delegates to the appropriate CardAction for the current status/mode.
 */
class TouchGestureHandler (val mind: Mind) {
    // ========== State ==========

    val paintTool = PaintPenAction()

    /**
     * Kept private because its pixelMode is set here, by the pen buttons and by pressure erasing,
     * before the erase status takes over.
     */
    private val eraseTool = EraseAction()

    val shapeTool = ShapeAction()

    val linkTool = LinkTool()

    private val tempPoint = PointF()

    /**
     * Keyed by mind.status; consulted for drags, taps, releases and long presses. Registering a
     * key again replaces its action.
     */
    private val statusActions = LinkedHashMap<String, CardAction>()

    /**
     * Keyed by mind.mode; used for presses in modes without their own branch, and for taps and
     * releases only while the status is "idle", plus the "link" entry for taps in link or
     * selection mode.
     */
    private val modeActions = LinkedHashMap<String, CardAction>()

    /**
     * The same tool objects are registered under a status key and a mode key (paintTool is "paint"
     * as a status and "pen" as a mode), so a setting such as eraseTool.pixelMode applies whichever
     * way the tool is reached.
     */
    init {
        registerStatusAction("paint", paintTool)
        registerStatusAction("erase", eraseTool)
        registerStatusAction("link", linkTool)
        registerStatusAction("shape", shapeTool)
        // a card's drag handle sets "dragCard" (CardGesture.handleDragStart)
        registerStatusAction("dragCard", DragCardAction(mind.dragController))
        registerModeAction("pen", paintTool)
        registerModeAction("erase", eraseTool)
        registerModeAction("link", linkTool)
        registerModeAction("shape", shapeTool)
        Utils.currentTime()
    }

    // Tap / long press state
    private var tapCandidate = false
    /**
     * Time of the last tap that may start a double tap; set to 0 after a double tap is handled so
     * that a third tap cannot pair with the second.
     */
    var lastTapTime = 0L
    /**
     * Copy of downEvent taken on every release; the next release compares its press with it to
     * detect a double tap.
     */
    private var previousTapEvent: MotionEvent? = null
    /**
     * The press that started the gesture; replaced when a press arrives or when an event comes
     * while none is held.
     */
    var downEvent: MotionEvent? = null
    var currentEvent: MotionEvent? = null
    /**
     * Highest pointer count seen in the gesture; on release 2, 3 or 4 selects the matching
     * multi-finger tap action.
     */
    private var maxPointerCount = 0
    /**
     * Turns false once any pointer lifts more than 12 dp from the position first recorded for it,
     * which rules out a multi-finger tap.
     */
    private var tapValid = true
    /**
     * One entry per pointer id: the first TouchEvent seen for that id in the gesture.
     */
    private val touchPoints = ArrayList<TouchEvent>()
    /**
     * Clone of the map transform at the press; panning sets offset = saved offset − total drag, so
     * rounding does not build up across moves.
     */
    private var savedTransform: Transformation? = null
    /**
     * Set when a long press was consumed; later non-press events of the gesture then return true
     * at once.
     */
    private var eventConsumed = false
    /**
     * True once a long press has fired or been ruled out for this gesture, which stops further
     * checks and timer restarts until the next press.
     */
    private var longPressDone = false
    /**
     * Pen-mode double-tap tracking: the press, or the move that reset tracking, that later moves
     * are compared with.
     */
    private var lastPressedEvent: MotionEvent? = null
    /**
     * Whether the current card's text was being edited when the press arrived; a plain tap then
     * skips handleClickEvent unless mouse button 2 is down.
     */
    private var selectionActive = false


    /**
     * Progress of the fling animation as reported by the animator; set to 1 when it ends.
     */
    private var animationFraction = 0f
    /**
     * True while a fling animation runs; a new press cancels it and clears this.
     */
    var animating = false
    private var animator: AnimatorMisc? = null

    // Pinch zoom tracking
    private var initialPinchDistance = 0f
    /**
     * Once the pinch has changed scale by more than 1% it stays active, so later small changes are
     * applied instead of being held at 1.
     */
    private var scaleActive = false
    /**
     * Positions of the first two pointers; null means the next two-finger event starts a new
     * pinch.
     */
    private var firstTouchPos: PointF? = null
    private var secondTouchPos: PointF? = null
    /**
     * Map-space point under the pinch centroid at the pinch start; the zoom keeps it under the
     * centroid.
     */
    private var pivotX = 0f
    private var pivotY = 0f
    /**
     * Fed only while the status is "move"; its velocity decides whether a release starts a fling.
     */
    private val velocityTracker = VelocityTracker()

    /**
     * Copy of the map transform taken at a one-finger press or a pinch start; pinch scales
     * multiply its scaleX, not the live value.
     */
    private val scaleTransform = Transformation()

    /**
     * Last applied relative pinch scale; a new ratio within 0.005 of it is replaced by it to damp
     * jitter.
     */
    private var scaleFactor = 1f

    /**
     * Gates the log calls in handleClickEvent.
     */
    private val debugEnabled: Boolean = true



    // ========== Public API ==========

    fun stopLongPress() {
        longPressWorker.stop()
    }

    fun stopDoubleTapWait() {
        doubleTapWorker.stop()
    }

    /**
     * Runs the whole pipeline for one event, in order: pen double-tap tracking, long-press window
     * check, press setup and status choice, pointer tracking, timer handling, pressure hold
     * replays, pinch zoom, status dispatch, then release handling. It returns true only when a
     * consumed long press ends the event early. Otherwise it returns false, including on release,
     * where eventHandled only steers which handlers run.
     */
    fun handleEvent(event: MotionEvent, param: ActionParam): Boolean {
        // A copy of each event; lastEvent and isPressed read it.
        currentEvent = MotionEvent.obtain(event)

        val pointerTarget = mind.pointerTarget

        // Pen mode with allowed input: a press records lastPressedEvent and a release clears it,
        // both stopping the wait. A move still matching lastPressedEvent starts doubleTapWorker,
        // which clears it after 600 ms. A move elsewhere, or one whose press was clickable,
        // restarts tracking from that move.
        if (mind.mode == "pen")   {
            if (event.isStylus || !mind.preferences.stylusOnly) {
                if (mind.preferences.penEnabled) {
                    if (event.isDown) {
                        lastPressedEvent = event // 记录本次点击
                        stopDoubleTapWait()
                    } else if (event.isUp) {
                        lastPressedEvent = null
                        stopDoubleTapWait()
                    } else { // move 操作
                        // 如果存在快速点击
                        if (lastPressedEvent != null) {
                            // 如果点击区域不同, 不是双击
                            if ((downEvent != null && downEvent!!.clickable) || !lastPressedEvent!!.samePointWidth(event, clickable = false)) {
                                // 无法触发双击
                                stopDoubleTapWait()
                                lastPressedEvent = event
                            } else {
                                // 触发双击逻辑
                                if (!doubleTapWorker.hasJob()) {
                                    doubleTapWorker.start()
                                }
                            }
                        }
                    }
                }
            }
        }


        // Read before this press changes the status, so it reflects editing that was already under
        // way.
        if (event.isDown) {
            val currentCard = mind.currentCard()
            val model = currentCard?.textModel
            selectionActive = (model != null) && model.editing
        }

        // Long-press check for non-press events outside pen mode. With longPressDelay 600 the
        // window is 600 < actionTime < 900. One unmoved pointer runs handleLongPress, and a true
        // result ends the event with true; any other outcome marks the long press done so it is
        // not tried again.
        if (!event.isDown && downEvent != null) {
            if (eventConsumed) return true
            val actionTime = event.actionTime
            if (mind.mode != "pen") {
                if ((actionTime > longPressDelay) && actionTime < (longPressDelay * 1.5)) {
                    if (!longPressDone &&  event.pointerCount == 1  && downEvent!!.samePointWidth(event)) {
                        if (handleLongPress()) {
                            stopLongPress()
                            return true
                    }   else {
                            stopLongPress()
                            longPressDone = true
                        }

                    }
                    else {
                        longPressDone = true
                    }
                }
            }
        } else {
            // Press setup: this branch also runs for any event arriving while downEvent is null,
            // and it resets all per-gesture state.
            downEvent = event
            maxPointerCount = event.pointerCount
            tapValid = true
            touchPoints.clear()
            tapCandidate = true
            mind.currentCard()
            eventConsumed = false
            longPressDone = false

            savedTransform = mind.cardController.maps.current()?.transform(mind)?.clone()

            // A stylus waits 610 ms instead of 600 ms; nothing is scheduled while the map is busy.
            if (!mind.busy) {
                if (event.isStylus)
                    scheduleLongPress(longPressDelay+10) // slightly longer, in case of stylus
                else scheduleLongPress(longPressDelay)
            }

            // A new press stops a running fling so the map halts under the pointer.
            animator?.cancel()
            animator = null
            animating = false

            // Chooses the status for the press. A right mouse button, or a press on the current
            // card while cards are selected, leaves it unchanged. On the current card, a selection
            // handle or a text hit gives "select", and a drag handle leaves the status to
            // handleDragStart. Otherwise the mode decides.
            run {

                if (event.isMouse && event.mouseButton2) {
                    return@run
                }

                if (mind.hasSelectedCards()) {
                    if (mind.cardAt(event) == mind.currentCard())
                    return@run
                }

                if (event.isDown) {
                    val currentCard = mind.currentCard()
                    if (currentCard != null) {
                        val model = currentCard.textModel
                        if (model.handleSelect(mind, currentCard, event)) {
                            mind.setStatus("select")
                            return@run
                        }
                        if (handleDragStart(mind, currentCard, event, pointerTarget.controller)) {
                            return@run
                        }
                        if (model.hitTest(mind, event) != HitResult.None)   {
                            mind.setStatus("select")
                            return@run
                        }
                    }
                }

                when (mind.mode) {
                    "area_selection" -> {
                        if (!mind.hasSelectedCards()) {
                            mind.setStatus("select")
                        }
                    }

                    "selection" -> {
                        // Selection mode: with no selected cards and allowed input the press
                        // selects. Otherwise, unless a card is being dragged, it selects when the
                        // card's handleSelect accepts the press, or else pans with "move".
                        if (!mind.hasSelectedCards() && (event.isStylus || !mind.preferences.stylusOnly)) {
                            mind.setStatus("select")
                        } else if (mind.status != "dragCard") {
                            if (mind.currentCard()?.textModel?.handleSelect(
                                    mind,
                                    mind.currentCard(),
                                    event
                                ) == true
                            ) {
                                mind.setStatus("select")
                            } else {
                                mind.setStatus("move")
                            }
                        }
                    }

                    "readmode" -> {
                        mind.setStatus("move")
                    }

                    "pen" -> {
                        // Pen mode acts only from "idle". Allowed input paints, and with
                        // stylusOnly a finger is tried on the current card (select, drag handle,
                        // text hit) before falling back to panning.
                        if (mind.status == "idle") {
                            if (event.isStylus || !mind.preferences.stylusOnly) {
                                mind.setStatus("paint")
                            }

                            if (mind.preferences.stylusOnly && event.isFinger) {
                                val currentCard = mind.currentCard()
                                if (currentCard != null) {
                                    val selectModel = currentCard.textModel
                                    if (selectModel.handleSelect(mind, currentCard, event)) {
                                        mind.setStatus("select")
                                    } else if (handleDragStart(
                                            mind,
                                            currentCard,
                                            event,
                                            pointerTarget.controller
                                        )
                                    ) {
                                        return@run
                                    } else {
                                        if (selectModel.hitTest(mind, event) != HitResult.None)   {
                                            mind.setStatus("select")
                                            return@run
                                        }
                                        else {
                                            XLog.debugInfo { "finger on pen mode: move" }
                                            mind.setStatus("move")
                                        }
                                    }
                                } else {
                                    XLog.debugInfo { "finger on pen mode: move" }
                                    mind.setStatus("move")
                                }
                            }
                        }
                    }

                    "link" -> {
                        mind.setStatus("link")
                    }

                    "erase" -> {
                        if (!mind.hasSelectedCards()) {
                            mind.setStatus("erase")
                        }
                    }

                    else -> {
                        // Modes without their own branch: the registered mode action gets onPress,
                        // and the status stays as it is afterwards.
                        val action = modeActions[mind.mode]
                        action?.onPress(mind, event)

                        XLog.dbg("mode status: " + mind.status)
                    }
                }
            }

            // Pen buttons override the status chosen above: penButtonType ordinal 0 leaves it, 1
            // erases with pixelMode off, 2 with pixelMode on, and any other value selects. Button
            // 2 erases with the current pixelMode.
            if (event.button1) {
                // pen button: the preferred pen type decides the status
                val penType = MindPreferences.instance.penButtonType
                when (penType.ordinal) {
                    0 -> {
                    }

                    1 -> {
                        mind.setStatus("erase")
                        eraseTool.pixelMode = false
                    }

                    2 -> {
                        mind.setStatus("erase")
                        eraseTool.pixelMode = true
                    }

                    else -> {
                        mind.setStatus("select")
                    }
                }
            } else if (event.button2) {
                mind.setStatus("erase")
            }
        }

        // 触摸屏 双指支持

        if (event.pointerCount > maxPointerCount) {
            maxPointerCount = event.pointerCount
        }

        // Records each pointer id once; pointers that join later in the gesture are added when
        // first seen.
        for (inEvent in event.touchEvents.safeList()) {
            var exit = false
            for (outEvent in touchPoints) {
                if (inEvent.id == outEvent.id) {
                    exit = true
                }
            }
            if (!exit) {
                touchPoints.add(inEvent)
            }
        }

        // When a pointer lifts, its release position is compared with its first recorded one; a
        // drift beyond 12 dp, for example a finger sliding 20 dp before lifting, sets tapValid
        // false.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP || event.actionMasked == MotionEvent.ACTION_UP) {
            for (newEvent in event.touchEvents) {
                if ((!newEvent.pressed && newEvent.previousPressed)) {
                    // 某个 指针 放开了
                    for (me in touchPoints) {
                        if (me.id == newEvent.id) {
                            if ( !me.samePointWidth(newEvent, Utils.dpiTopixel(ComposeContext.compose, 12f)) ) {
                                tapValid = false
                            }
                            me.pressed = false
                            me.previousPressed = false
                        }
                    }
                }
            }
        }

        // A press, or an event with no downEvent, keeps the timer scheduled above; other events
        // stop it here, and it is re-armed further down only while the gesture still counts as a
        // tap.
        if (longPressDone || mind.busy) {
            stopLongPress()
        } else if (event.isDown || downEvent == null) {
        } else {
            if (!downEvent!!.samePointWidth(event) && event.pointerCount==1)
                stopLongPress()
            else
                stopLongPress()
        }

        // 大于一定距离,就不是点击

        var distanceMoved = 0f
        // Straight-line distance from the press to this event; beyond 8 dp the gesture stops being
        // a tap candidate until the next press.
        if (downEvent != null) {
            distanceMoved = Utils.pointDistance(downEvent!!.x, downEvent!!.y, event.x, event.y)
        }

        if (distanceMoved > Utils.dpiTopixel(ComposeContext.compose, 8f))
           tapCandidate = false

        val actionTime = event.actionTime


        // Pressure hold: a still tap candidate held between 350 and 1500 ms switches status and
        // replays the press. In "paint" inside the current card, pressure above
        // pressureEraseThreshold (or any press when stylusOnly is off) switches to erasing.
        // Outside the card, outside selection mode and status, with a threshold under 0.999, it
        // switches to "select".
        if (tapCandidate) {
            if ( (mind.preferences.stylusOnly && event.isStylus) || (!mind.preferences.stylusOnly) ) {
                var consumed = false
                if (mind.status == "paint" && actionTime > 350 && actionTime < 1500) {
                    val pressure = event.getPressure(0)
                    val currentCard = mind.currentCard()
                    if (currentCard != null && isInsideCard(event.x, event.y, mind, currentCard)) {
                        val down = downEvent
                        if ( (
                                pressure > MindPreferences.instance.pressureEraseThreshold || !mind.preferences.stylusOnly
                                    ) && down != null && event.samePointWidth(down)) {
                            mind.setStatus("erase")
                            eraseTool.pixelMode = mind.preferences.pixelErase
                            // The replay passes a copy of the press through handleEvent again, so
                            // per-gesture state is reset and the new status's action gets the
                            // press through the dispatch below.
                            handleEvent(MotionEvent.obtain(down), param)
                            consumed = true
                        }
                    }
                }
                if (!consumed) {
                    val currentCard = mind.currentCard()
                    if (
                        (currentCard == null || !isInsideCard(
                            event.x,
                            event.y,
                            mind,
                            currentCard
                        )) &&

                        mind.mode != "selection" &&
                        mind.status != "select"
                    ) {
                        if (MindPreferences.instance.pressureEraseThreshold < 0.999f) {
                            if (actionTime > 350 && actionTime < 1500 &&
                                (event.getPressure(0) > MindPreferences.instance.pressureEraseThreshold || !mind.preferences.stylusOnly)
                            ) {
                                val down = downEvent
                                if (down != null && event.samePointWidth(down)) {
                                    mind.setStatus("select")
                                    handleEvent(MotionEvent.obtain(down), param)
                                    stopLongPress()
                                    consumed = true
                                }
                            }
                        }
                    }
                }
                if (consumed) {
                    // The replay reset longPressDone, so the timer is restarted for the new
                    // status.
                    scheduleLongPress(longPressDelay)
                }
            }
        }

        // An erase held as a tap for over 1300 ms asks the long-press listeners first. If one
        // consumes it, erasing stops: pending requests are dropped, the owner map's renderer time
        // is zeroed, its dirty state cleared and the tool finished, the same steps handleLongPress
        // takes. The rest of the gesture is then consumed.
        if (mind.status == "erase" && tapCandidate && event.actionTime > 1300) {
            if (notifyLongPress(mind, event)) {
                if (mind.status == "erase") {
                    EraseAction.erasing = false
                    EraseAction.pendingRequests.clear()
                    val ownerMind = eraseTool.getOwner()
                    if (ownerMind != null) {
                        ownerMind.renderer?.lastUpdateTime = 0
                        ownerMind.clearDirty()
                        eraseTool.finish(ownerMind)
                    }
                }
                eventConsumed = true
                return true
            }
        }

        if (!mind.busy && tapCandidate && !longPressDone) {
            // Re-arms the timer while the gesture is still a tap: for example a finger in "paint"
            // waits 600 + 350 = 950 ms, and a stylus in "idle" waits 610 ms.
            var delay = if (event.isStylus)  longPressDelay + 10 else  longPressDelay
            delay += if (mind.status != "idle") 350 else 0
            scheduleLongPress(delay)
        }

        // Pinch zoom runs only for non-stylus input, when no card is being dragged and the map is
        // not both locked and zooming.
        val dragController = mind.dragController
        val dragging = (dragController.dragCard != null || dragController.mind.status == "dragCard")
        val zoomGesture = mind.locked && mind.zooming
        val stylusInput = event.isStylus
        if (!dragging && !zoomGesture && !stylusInput) {
            val status = mind.status
            if (event.pointerCount == 1) {
                if (event.isDown) {
                    scaleTransform.set(mind.transform())
                }
            }

            if (event.pointerCount >= 2 && !mind.zooming) {
                if (event.pointerCount >= 2 && mind.status != "editSelected") {
                    if (mind.status == "move") {

                    }
                }

                // The first two-finger event (positions still null) records the start distance,
                // resets scaleFactor, snapshots the transform and sets "scale". Later events use
                // currentDistance / initialPinchDistance, held at 1 until it differs from 1 by
                // more than 1%. Example: a start distance of 200 px and a current one of 240 px
                // give 1.2.
                var isFirstPinchEvent =  firstTouchPos == null || secondTouchPos == null
                firstTouchPos = event.touchEvents.getOrNull(0)?.position
                secondTouchPos = event.touchEvents.getOrNull(1)?.position
                if (firstTouchPos != null && secondTouchPos != null) {
                    val deltaX = firstTouchPos!!.x - secondTouchPos!!.x
                    val deltaY = firstTouchPos!!.y - secondTouchPos!!.y
                    val currentDistance = kotlin.math.sqrt(deltaX * deltaX + deltaY * deltaY)
                    var relativeScale: Float
                    if (!isFirstPinchEvent && initialPinchDistance > 0) {
                        relativeScale = currentDistance / initialPinchDistance
                        if (scaleActive || Math.abs(1 - relativeScale) > 0.01) {
                            scaleActive = true
                            // ignore tiny changes to avoid jitter
                            if (Math.abs(relativeScale -scaleFactor) < 0.005)
                                relativeScale = scaleFactor
                            else {
                                scaleFactor = relativeScale
                            }
                        } else {
                            relativeScale = 1f
                        }
                    } else {
                        relativeScale = 1f
                        scaleFactor = relativeScale
                        scaleActive = false
                        initialPinchDistance = currentDistance
                        scaleTransform.set(mind.transform())
                        mind.setStatus("scale")
                        isFirstPinchEvent = true
                    }

                    // Centroid of the pointers that are neither released nor exited; it needs at
                    // least two of them.
                    var totalX = 0f
                    var totalY = 0f
                    var pointerCount = 0
                    for (touch in event.touchEvents) {
                        if (touch.type != PointerEventType.Exit && touch.type != PointerEventType.Release) {
                            pointerCount++
                            totalX += touch.position.x
                            totalY += touch.position.y
                        }
                    }
                    if (pointerCount <= 1) {
                        if (event.pointerCount > 1) {
                        }
                    } else {
                        val centroidX = totalX / pointerCount
                        val centroidY = totalY / pointerCount
                        if (isFirstPinchEvent) {
                            val transform = mind.transform()
                            // Converts the centroid to map space with map = (screen + offset) /
                            // scale, the inverse of the offset formula used for the zoom. Example:
                            // offset 100, scale 2 and centroid 300 give a pivot of 200.
                            pivotX = (centroidX + transform.offsetX) / transform.scaleX
                            pivotY = (centroidY + transform.offsetY) / transform.scaleY
                            mind.setStatus("scale")
                        } else if (event.isUp || tapCandidate) {
                        } else {
                            mind.setStatus("scale")
                            // Continuing the example: scale 3 gives offset 200 × 3 − 300 = 300,
                            // which puts the pivot back under the centroid. Scale comes from the
                            // snapshot times the ratio, limited by clampScale.
                            val targetScale = mind.clampScale(scaleTransform.scaleX * relativeScale)
                            val targetOffsetX = (pivotX * targetScale) - centroidX
                            val targetOffsetY = (pivotY * targetScale) - centroidY
                            val targetTransform = mind.transform()
                            targetTransform.scaleX = targetScale
                            targetTransform.scaleY = targetScale
                            mind.setOffset(targetOffsetX, targetOffsetY)
                            mind.requestRender(action = ClearQueryAction(queryType = QueryType.None))
                            mind.drawCallback?.invoke(null)
                        }
                    }
                }
            } else if (event.isUp) {
                // Lifting fingers clears the stored positions so the next two-finger contact
                // starts a fresh pinch.
                secondTouchPos = null
                firstTouchPos = null
                if (status == "scale") {
                    mind.requestRender()
                    mind.drawCallback?.invoke(null)
                }
            }
        }

        // On desktop, a press with Ctrl held forces "select", after the mode-based choice.
        if (Utils.isDesktop && event.isDown) {
            if (event.keyboardModifiers.isCtrlPressed) {
                mind.setStatus("select")
            }
        }

        val status = mind.status
        val cardController = mind.cardController
        // Dispatch by status. A right or middle mouse press pans, "idle" handles nothing, "move"
        // pans and flings, and "scale" is taken as handled since the pinch code above did the
        // work. Other statuses pass the event to their registered action's onDrag, and a status
        // without an action gives false.
        var eventHandled = run {
            if (event.isDown && event.isMouse && (event.mouseButton2 || event.mouseButton3)) {
                mind.setStatus("move")
                return@run true
            }
            when (status) {
                "idle" -> {
                    return@run false
                }

                "move" -> {
                    // A locked map takes the pan events without moving.
                    if (mind.locked) {
                        return@run true
                    }
                    if (event.isDown) {
                        velocityTracker.resetTracking()
                        velocityTracker.addMovement(event)
                        mind.setStatus("move")
                        return@run true
                    }

                    if (event.isMove) {
                        velocityTracker.addMovement(event)

                        // The offset follows the total drag from the press: saved offset 50 and a
                        // finger 30 px to the right give offset 20.
                        val dx = event.x - downEvent!!.x
                        val dy = event.y - downEvent!!.y

                        if (savedTransform != null) {
                            val map = cardController.maps.current()
                            if (map != null) {
                                val transform = map.transform(mind)
                                transform.offsetX = savedTransform!!.offsetX - dx
                                transform.offsetY = savedTransform!!.offsetY - dy
                                mind.requestRender(action = ClearQueryAction(queryType = QueryType.None))
                                mind.drawCallback?.invoke(null)
                                onMindUpdated(mind)
                            }
                        }
                    } else if (event.isUp) {
                        // Fling: each velocity component is clamped to ±10000 and a magnitude over
                        // 250 starts an animation. Each component is multiplied by min(magnitude,
                        // 6000) / 1000 × 0.13, so a velocity of (2000, 0) moves the offset 2000 ×
                        // 2 × 0.13 = 520 px. Start and end scale are both scaleX, so only the
                        // offset animates.
                        velocityTracker.addMovement(event)
                        velocityTracker.calculateVelocity()

                        var velocityX = velocityTracker.xVelocity.coerceIn(-10000f, 10000f)
                        var velocityY = velocityTracker.yVelocity.coerceIn(-10000f, 10000f)
                        val distance =  Utils.pointDistance(velocityX, velocityY)


                        if (distance > 250) {
                            val speed = (if (distance > 6000) 6000f else distance) / 1000

                            // 比例调整
                            velocityX = velocityX * speed * 0.13f
                            velocityY = velocityY * speed * 0.13f

                            val currentMap = cardController.maps.current()
                            val animTransform = currentMap?.transform(mind)

                            if (animTransform != null) {
                                val targetOffsetX = animTransform.offsetX - velocityX
                                val targetOffsetY = animTransform.offsetY - velocityY

                                val travelDistance = SpeedHelper.scaledDistance(mind, Utils.pointDistance(velocityX, velocityY))
                                val mapDiagonal = Utils.pointDistance(mind.width(), mind.height())

                                // Duration is 800 ms plus 300 ms per whole map diagonal in the
                                // scaled travel: a travel of 1.5 diagonals gives 300 × 1 + 800 =
                                // 1100 ms, and less than one diagonal gives 800 ms.
                                val duration = 300L * (travelDistance / mapDiagonal).toLong() + 800L

                                animateTransform(
                                    animTransform.offsetX, animTransform.offsetY,
                                    targetOffsetX, targetOffsetY,
                                    animTransform.scaleX ,animTransform.scaleX,
                                    duration,
                                    OvershootInterpolator(0.3f)
                                )
                            }
                        } else {
                            // A slow release ends panning without a fling.
                            mind.setStatus("idle")
                        }
                    }
                    return@run true
                }

                "erase", "paint" -> {
                    val action = statusActions[status]
                    return@run action?.onDrag(mind, event) ?: false
                }

                "scale" -> {
                    return@run true
                }

                else -> {
                    if (event.isDown) {
                        val action = statusActions[status]
                        XLog.dbg("eventWithStatus: " + status + ", " + (action?.getName()))
                    }
                    val action = statusActions[status]
                    return@run action?.onDrag(mind, event) ?: false
                }
            }
        }


        // Release handling: long press off, then multi-finger taps, single taps, double taps and
        // the release actions.
        if (event.isUp) {
            stopLongPress()

            tempPoint.x = event.x
            tempPoint.y = event.y

            // A release back at the press point while panning or idle counts as unhandled, so the
            // tap handlers below still run.
            if (mind.status == "move" || mind.status == "idle") {
                if (downEvent!=null && downEvent!!.samePointWidth(event)) {
                    mind.setStatus("idle")
                    eventHandled = false
                }
            }

            var onMultiClickEvent = false
            run {
                // Multi-finger taps are skipped when a pointer drifted (tapValid false) or a card
                // is being dragged.
                if (!tapValid || mind.status == "dragCard") {
                    return@run
                }

                if (event.actionTime > 400 && event.actionTime < 120) {
                    XLog.dbg("onMultiClickEvent false")
                    return@run
                }

                // With exactly two recorded pointers, their first positions must be at least 100
                // dp apart; closer pairs cancel the multi-finger tap.
                val mT = Utils.dpiTopixel(ComposeContext.compose, 100f)

                if (touchPoints.size == 2) {
                    val size = touchPoints.size
                    var i = 0

                    while (i < size) {
                        var i2 = i + 1
                        val size2 = touchPoints.size
                        while (i2 < size2) {
                            val n1 = touchPoints[i]
                            val n2 = touchPoints[i2]
                            val distance = Utils.pointDistance(n1.position, n2.position)
                            if (distance < mT) {
                                XLog.dbg("multitouch too close: " + distance)
                                return@run
                            }
                            i2++
                        }
                        i++
                    }
                }

                // The most fingers seen during the gesture pick the configured preference action;
                // runGestureAction's result decides whether single-tap handling is skipped.
                if (maxPointerCount == 2) {
                    onMultiClickEvent = runGestureAction(
                        mind,
                        mind.preferences.twoFingerAction
                    )
                } else if (maxPointerCount == 3) {
                    onMultiClickEvent = runGestureAction(
                        mind,
                        mind.preferences.threeFingerAction
                    )
                } else if (maxPointerCount == 4) {
                    onMultiClickEvent = runGestureAction(
                        mind,
                        mind.preferences.fourFingerAction
                    )
                }
            }



            //  非 多指点击  (继续)、 单指点击
            if (!onMultiClickEvent && !eventHandled) {
                // 单指点击

                if ((downEvent != null && downEvent!!.samePointWidth(event))) {
                    // Rejects large contact areas: with averageSize 0.2 a tap whose size exceeds
                    // 0.34 is ignored; an average of 0.1 or less disables the check.
                    if ((MotionEvent.averageSize <= 0.1f || event.size <= MotionEvent.averageSize * 1.7f)) {
                        //得到可能的屏幕电容触摸面积

                        if (!selectionActive || event.mouseButton2) eventHandled = handleClickEvent(event)}
                }
            }

            var atime = 0L
            // Double tap when nothing handled the release. A release near its press within 700 ms
            // of the previous tap pairs with it when the previous press was clickable and lies
            // within 9 dp (stylus) or 18 dp (finger). The listeners are notified, then the
            // controller is asked. If it declines, a card in text editing gets a cancel status.
            // lastTapTime is updated before the check, so each such tap can start the next pair.
            run {
                if (!eventHandled) {
                    var doubleTapHandled = false
                    if (downEvent != null && downEvent!!.samePointWidth(event)) {
                        atime = Utils.currentTime()
                        val elapsed = atime - lastTapTime
                        lastTapTime = atime
                        if (!doubleTapHandled && elapsed < 700) {
                            if (previousTapEvent != null && previousTapEvent!!.clickable) {
                                val currentDown = downEvent
                                if (currentDown != null && currentDown.samePointWidth(
                                        previousTapEvent!!,
                                        Utils.dpiTopixel(ComposeContext.compose, if (event.isStylus) 9f else 18f)
                                    )
                                ) {
                                    val action = modeActions[mind.mode]
                                    XLog.dbg("onDoubleClickEvent: " + action?.getName())
                                    notifyDoubleClick(mind, event)
                                    if (mind.pointerTarget.controller.onDoubleTap(
                                            mind,
                                            event
                                        )
                                    ) {
                                        doubleTapHandled = true
                                    } else {
                                        val current = mind.currentCard()
                                        if (current != null && current.textModel.editing) {
                                            onCardStatusChanged(mind, current, CardStatus.cancel, -1)
                                        }
                                        doubleTapHandled = false
                                    }
                                    if (doubleTapHandled) {
                                        lastTapTime = 0L
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When the release was handled, an 800 ms window applies and only the
                    // controller's onDoubleTap is asked. Otherwise, only clickable presses start a
                    // new window.
                    atime = Utils.currentTime()
                    val sameAsDown = downEvent?.samePointWidth(event) == true
                    if ((atime - lastTapTime < 800) && sameAsDown) {
                        if (previousTapEvent != null && previousTapEvent!!.samePointWidth(event)) {
                            val handled = pointerTarget.controller.onDoubleTap(mind, event)

                            if (handled) {
                                lastTapTime = 0
                            } else {
                                lastTapTime = atime
                            }
                            return@run
                        }
                    }
                    if (downEvent?.clickable == true) {
                        lastTapTime = atime
                    }
                }
            }

            if (downEvent != null) {
                previousTapEvent = MotionEvent.obtain(downEvent!!)
            }

            // Release actions get both the press and the release, after the double-tap checks.
            if (!eventHandled && downEvent != null) {
                eventHandled = handleTapEvent(downEvent!!, event)
            }

            // Fallback: a release nothing handled selects the card under it, if any.
            if (!eventHandled) { // 实在没得处理 , 就选中了
                val target = mind.cardAt(event)
                if (target != null) {
                    mind.selectCard(target)
                }
            }


            // Every release ends the gesture in "idle".
            mind.setStatus("idle")
            return false
        }

        return false
    }

    /**
     * Animates the map offset and scale from start to end through the interpolator, defaulting to
     * OvershootInterpolator(0.45f). It skips the animation when both offsets differ by under 1 px
     * and the scale by under 0.001. Before starting it cancels pending work, resets touch,
     * invalidates the cache and cancels any earlier animator, so only one fling runs. On end it
     * returns to "idle" and renders once more.
     */
    fun animateTransform(
        startOffsetX: Float, startOffsetY: Float,
        endOffsetX: Float, endOffsetY: Float,
        startScale: Float, endScale: Float,
        duration: Long,
        interpolator: OvershootInterpolator?
    ) {
        // If no movement and no scale change, skip
        if (
            Math.abs(startOffsetX - endOffsetX) < 1.0f &&
            Math.abs(startOffsetY - endOffsetY) < 1.0f &&
            Math.abs(startScale - endScale) < 0.001
        ) return

        val deltaX = endOffsetX - startOffsetX
        val deltaY = endOffsetY - startOffsetY
        val deltaScale = endScale - startScale

        if (Utils.isFloatEqual(0f, deltaScale)) {
        }

        val valueAnimator = AnimatorMisc(ComposeContext.compose)
        valueAnimator.setDuration(duration)

        Utils.currentTime()
        mind.cancelPending()
        mind.resetTouch()
        mind.invalidateCache()

        animationFraction = 0f
        if (animator != null) {
            animator!!.cancel()
        }

        animator = valueAnimator
        valueAnimator.setInterpolator(interpolator ?: OvershootInterpolator(0.45f))
        animating = true

        // Snapshot of the full transform; each frame restores it before writing offset and scale,
        // so other fields stay as they were at the start.
        val savedTransform = mind.transform().clone()

        valueAnimator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            animationFraction = progress

            val currentOffsetX = startOffsetX + deltaX * progress
            val currentOffsetY = startOffsetY + deltaY * progress
            val currentScale = startScale + deltaScale * progress

            val transform = mind.transform()
            transform.saveFrom(savedTransform)

            transform.offsetX = currentOffsetX
            transform.offsetY = currentOffsetY
            transform.scaleX = currentScale
            transform.scaleY = currentScale

            mind.requestRender(action = ClearQueryAction(queryType = QueryType.None))
            mind.drawCallback?.invoke(null)
        }


        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
                animationFraction = 1f
                mind.setStatus("idle")
                mind.requestRender()
                mind.drawCallback?.invoke(null)
            }
        })

        // Starts the renderer if it is not already running, so the first frames are drawn.
        if (!mind.isRendering()) {
            mind.renderer.requestRender()
        }

        valueAnimator.start()
    }

    /**
     * Offers a tap in order: MindListenerHub listeners (the first to return true wins), then the
     * status action's onTap, then in "idle" the mode action, then in link or selection mode the
     * link tool. It returns whether any of them consumed it.
     */
    fun handleClickEvent(event: MotionEvent): Boolean {
        val currentMind = mind
        for (listener in listeners.safeList()) {
            val consume = listener.onClick(currentMind, event)
            if (consume) {
                return true
            }
        }

        val action = statusActions[currentMind.status]
        if (action != null && action.onTap(currentMind, event)) {
            return true
        } else {
            if (debugEnabled) {
                XLog.dbg(
                    "onClickEvent status -> " + currentMind.status + ", " + downEvent?.clickable
                )
            }
            if (currentMind.status == "idle") {
                if (debugEnabled) {
                    XLog.dbg("click: " + currentMind.mode + ", " + (modeActions[currentMind.mode]?.getName()))
                }
                val modeAction = modeActions[currentMind.mode]
                if (modeAction != null && modeAction.onTap(currentMind, event)) {
                    if (debugEnabled) {
                        XLog.dbg(modeAction.getName() + " handle onClickEvent_1")
                    }
                    return true
                }
            }

            if (currentMind.mode == "link" || currentMind.mode == "selection") {
                val action2 = modeActions["link"]
                if (action2 != null && action2.onTap(currentMind, event)) {
                    if (debugEnabled) {
                        XLog.dbg(action2.getName() + " handle onClickEvent_2")
                    }
                    return true
                }
            }
        }
        return false
    }


    /**
     * Offers a release to the status action, then in "idle" to the mode action. If neither takes
     * it, every listener is told, their results are ignored, and false is returned.
     */
    fun handleTapEvent(downEvent: MotionEvent, upEvent: MotionEvent): Boolean {
        val currentMind = mind
        val status = currentMind.status
        val action = statusActions[status]

        if (action != null && action.onRelease(currentMind, downEvent, upEvent)) {
            return true
        } else {
            if (currentMind.status == "idle") {
                val modeAction = modeActions[currentMind.mode]
                if (modeAction != null && modeAction.onRelease(currentMind, downEvent, upEvent)) {
                    return true
                }
            }
            for (listener in listeners.safeList()) {
                listener.onRelease(currentMind, downEvent, upEvent)
            }
            return false
        }
    }


    fun registerModeAction(mode: String, action: CardAction) {
        modeActions[mode] = action
    }

    fun registerStatusAction(status: String, action: CardAction) {
        statusActions[status] = action
    }

    // ========== Long Press ==========

    val longPressDelay: Long = 600L

    /**
     * Runs handleLongPress when its delay ends; scheduleLongPress supplies the delay on each
     * start.
     */
    private val longPressWorker = Worker(longPressDelay) {
        handleLongPress()
    }

    /**
     * Ends the pen-mode double-tap wait 600 ms after it starts by forgetting the tracked press.
     */
    private val doubleTapWorker = Worker(600L) {
        lastPressedEvent = null
    }

    /**
     * The "ignore" status disables long presses; restarting first keeps only one pending timer.
     */
    fun scheduleLongPress(delayMs: Long) {
        if (mind.status == "ignore") return
        longPressWorker.stop()
        longPressWorker.start(delayMs)
    }

    /**
     * Resolves a long press on downEvent. It marks it done first, so handleEvent's window check
     * and timer re-arming stop, and returns false during a pinch or with no press. Its result is
     * true when a handler consumed it.
     */
    fun handleLongPress(): Boolean {
        longPressDone = true
        stopLongPress()

        val currentMind = mind
        if (currentMind.status == "scale") return false
        val from = downEvent ?: return false

        // Pressure erase on a long press in "paint": inside the current card, with pressure over
        // the threshold or stylusOnly off, it switches to erasing and replays the press, then
        // re-arms the timer because the replay reset longPressDone.
        if (currentMind.status == "paint") {
            val pressure = from.getPressure(0)
            if (MindPreferences.instance.pressureEraseThreshold < 0.999f) {
                val currentCard = currentMind.currentCard()
                if (currentCard != null && isInsideCard(
                        from.x,
                        from.y,
                        currentMind,
                        currentCard
                    ) &&
                    (pressure > MindPreferences.instance.pressureEraseThreshold || !currentMind.preferences.stylusOnly)
                ) {
                    val down = downEvent
                    if (down != null && from.samePointWidth(down)) {
                        currentMind.setStatus("erase")
                        eraseTool.pixelMode = currentMind.preferences.pixelErase
                        handleEvent(MotionEvent.obtain(down), ActionParam())
                        scheduleLongPress(longPressDelay)
                    }
                }
            }
        }

        // Finger and mouse presses go to the controller first; a stylus skips it.
        if (from.isFinger || from.isMouse) {
            if (currentMind.pointerTarget.controller.onLongPress(currentMind, from)) {
                return true
            }
        }

        // Next the status action and then the listeners; a listener that consumes an erase long
        // press stops the erase the same way handleEvent does.
        val action = statusActions[currentMind.status]
        if (action != null && action.onLongPress(currentMind, from)) {
            return true
        }

        if (notifyLongPress(currentMind, from)) {
            if (currentMind.status == "erase") {
                EraseAction.erasing = false
                EraseAction.pendingRequests.clear()
                val ownerMind = eraseTool.getOwner()
                if (ownerMind != null) {
                    ownerMind.renderer?.lastUpdateTime = 0
                    ownerMind.clearDirty()
                    eraseTool.finish(ownerMind)
                }
            }
            eventConsumed = true
            return true
        }

        // A finger on a visible card ends here without area selection; elsewhere, including on
        // hidden cards, listeners get the press point.
        if (from.isFinger) {
            val target = currentMind.cardAt(from)
            if (target != null && !target.hidden) {
                return false
            }
            val x = from.x
            val y = from.y

            for (listener in listeners.safeList()) {
                listener.onAreaSelected(currentMind, x, y)
            }
            return false
        }

        return false
    }

    // The card buttons (CardGesture) end the gesture under way once a button added a card
    /** Drops the gesture under way: its long-press and double-tap waits, and its tap. */
    fun reset() {
        stopLongPress()
        stopDoubleTapWait()
        tapCandidate = false
    }
    // The long-press check MenuActionThunk runs on the board's touch handling
    /** The map this touch handling belongs to; its longPressed flag records a confirmed long press. */
    val owner: Mind get() = mind

    /** The last event of the gesture under way. */
    val lastEvent: MotionEvent? get() = currentEvent

    /** Whether a pointer is still down: the last event seen is not its release. */
    fun isPressed(): Boolean = currentEvent?.isUp == false

    /** Clears the map's long-press flag before a new check. */
    fun resetLongPress() {
        mind.longPressed = false
    }
}
