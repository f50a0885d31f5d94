/*
 * Models a pointer input event using Compose pointer types, with one TouchEvent per pointer held
 * in touchEvents. The companion maps action and tool-type constants onto PointerEventType and
 * PointerType. It also offers factories that build single-pointer press, move and release events,
 * and lists of them for lines and clicks. These factories stamp times from Utils.currentTime and
 * give each pointer the shared companion size. Instance accessors read pointer data by index, the
 * is-queries classify an event by its type and first pointer, and @JvmName keeps the property and
 * call forms of the same values apart on the JVM.
 */
package com.dalneren.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType

/*
Stand-in for Android's MotionEvent, built on Compose pointer types.
Each pointer of an event is kept as a TouchEvent in touchEvents.
 */

class MotionEvent {
    companion object {
        var stylusClick: ((Float, Float) -> Unit)? = null
        /**
         * Size given to each pointer the factories build. It is read at build time, so changing it
         * affects only events built afterwards.
         */
        var size = 0.5f
        var type = PointerType.Unknown
        var averageSize = -1f

        val MAX_MOVE_DISTANCE = 200F

        val TOOL_TYPE_STYLUS = PointerType.Stylus
        val TOOL_TYPE_UNKNOWN = PointerType.Unknown
        val TOOL_TYPE_FINGER = PointerType.Touch
        val TOOL_TYPE_MOUSE = PointerType.Mouse

        val ACTION_DOWN = PointerEventType.Press
        val ACTION_MOVE = PointerEventType.Move
        /**
         * ACTION_POINTER_UP and ACTION_UP are the same Release value, and ACTION_POINTER_DOWN
         * equals ACTION_DOWN, so comparing against these constants cannot tell a single-pointer
         * action from a multi-pointer one; isDown and isUp check pointerCount for that.
         */
        val ACTION_POINTER_UP = PointerEventType.Release
        val ACTION_UP = PointerEventType.Release
        val ACTION_SCROLL = PointerEventType.Scroll
        val ACTION_CANCEL = PointerEventType.Exit

        // same value as ACTION_DOWN
        val ACTION_POINTER_DOWN = PointerEventType.Press


        /**
         * Returns a new event with its own TouchEvent objects, so editing the copy's pointers or
         * list leaves the source untouched.
         */
        fun obtain(value: MotionEvent): MotionEvent {

            val ev = MotionEvent()
            ev.downTime = value.downTime
            ev.eventTime = value.eventTime
            ev.type = value.type
            ev.pointerType = value.pointerType
            ev.prediction = value.prediction
            for (event in value.touchEvents) {
                ev.touchEvents.add(
                     TouchEvent().apply {
                         type = event.type
                         eventTime = event.eventTime
                         downTime = event.downTime
                         x = event.x
                         y = event.y
                         pointerType = event.pointerType
                         pressure = event.pressure
                         id = event.id
                         size = event.size
                     })
            }
            // actionIndex, source, mouseButton3 and keyboardModifiers are not assigned here, so
            // the copy keeps their initial values.
            ev.button1 = value.button1
            ev.button2 = value.button2
            ev.mouseButton1 = value.mouseButton1
            ev.mouseButton2 = value.mouseButton2
            ev.clickable = value.clickable

            return ev
        }

        /**
         * Builds a one-pointer press at (x, y) with downTime equal to eventTime equal to now,
         * pressure 0.5, pointer id 0 and the companion size. upEvent and moveEvent build the same
         * shape with Release and Move.
         */
        fun downEvent(x: Float, y: Float, pointerType: PointerType = PointerType.Touch): MotionEvent {
            val ev = MotionEvent()
            ev.type = MotionEvent.ACTION_DOWN
            ev.pointerType = pointerType
            ev.downTime = Utils.currentTime()
            ev.eventTime = ev.downTime
            val touchEvent = TouchEvent().apply {
                this.type = MotionEvent.ACTION_DOWN
                eventTime = ev.eventTime
                downTime = ev.downTime
                this.x = x
                this.y = y
                this.pointerType = pointerType
                pressure = 0.5f
                id = PointerId(0)
                size = MotionEvent.size
            }
            ev.touchEvents.add(touchEvent)
            return ev
        }

        fun upEvent(x: Float, y: Float, pointerType: PointerType = PointerType.Touch): MotionEvent {
            val ev = MotionEvent()
            ev.type = MotionEvent.ACTION_UP
            ev.pointerType = pointerType
            ev.downTime = Utils.currentTime()
            ev.eventTime = ev.downTime
            val touchEvent = TouchEvent().apply {
                this.type = MotionEvent.ACTION_UP
                eventTime = ev.eventTime
                downTime = ev.downTime
                this.x = x
                this.y = y
                this.pointerType = pointerType
                pressure = 0.5f
                id = PointerId(0)
                size = MotionEvent.size
            }
            ev.touchEvents.add(touchEvent)
            return ev

        }

        /**
         * Each call stamps its own downTime, so moves made in sequence do not share one down time;
         * moveLineEvent overwrites only eventTime.
         */
        fun moveEvent(x: Float, y: Float, pointerType: PointerType = PointerType.Touch): MotionEvent {
            val ev = MotionEvent()
            ev.type = MotionEvent.ACTION_MOVE
            ev.pointerType = pointerType
            ev.downTime = Utils.currentTime()
            ev.eventTime = ev.downTime
            val touchEvent = TouchEvent().apply {
                this.type = MotionEvent.ACTION_MOVE
                eventTime = ev.eventTime
                downTime = ev.downTime
                this.x = x
                this.y = y
                this.pointerType = pointerType
                pressure = 0.5f
                id = PointerId(0)
                size = MotionEvent.size
            }
            ev.touchEvents.add(touchEvent)
            return ev
        }

        fun moveLineEvent(
            x1: Float, y1: Float, x2: Float, y2: Float,
            step: Float? = null, time: Long = 200,
            pointerType: PointerType = PointerType.Touch
        ): MutableList<MotionEvent> {
            // down at (x1,y1), moves of step along the line toward (x2,y2), up at (x2,y2) after time ms
            val l = mutableListOf<MotionEvent>()
            val utils = Utils
            val time0 = utils.currentTime()
            val dist2 = utils.pointDistance(x1, y1, x2, y2)
            // With no step the line is cut into tenths: from (0,0) to (100,0), dist is 10.
            val dist = step ?: (dist2 / 10)
            var x = x1
            var y = y1
            l.add(downEvent(x, y, pointerType).apply { eventTime = time0 })
            // The float ratio is truncated. With step 30 over length 100, steps is 3, so moves
            // land at 30, 60 and 90 while the up still lands at x2. A zero-length line gives 0/0 =
            // NaN, which toInt turns into 0, so only the down and the up are emitted.
            val steps = (dist2 / dist).toInt()
            var count = -1
            while (true) {
                count += 1
                // Each move advances one step along the line. The loop stops once steps moves
                // have been made.
                if (count >= steps) break
                x += (x2 - x1) / dist2 * dist
                y += (y2 - y1) / dist2 * dist
                // time / steps is Long division done before multiplying by count, so with time 200
                // and steps 3 the moves get time0, +66 and +132. The first move shares the down's
                // time because count starts at 0, and the break above keeps this from dividing by
                // a zero steps.
                l.add(moveEvent(x, y, pointerType).apply { eventTime = time0 + time / steps * count })
            }
            l.add(upEvent(x2, y2, pointerType).apply { eventTime = time0 + time })
            return l
        }


        fun moveLineEventExceptDownUp(
            x1: Float, y1: Float, x2: Float, y2: Float,
            time: Long = 200,
            pointerType: PointerType = PointerType.Touch
        ): MutableList<MotionEvent> {
            // move events only, from (x1,y1) to (x2,y2), one every 16ms over time ms
            val l = mutableListOf<MotionEvent>()
            val utils = Utils
            var currentTime = utils.currentTime()
            val dist2 = utils.pointDistance(x1, y1, x2, y2)
            // Number of 16-unit frames in time; time 200 gives 12.5, so each step is the delta
            // divided by 12.5.
            val dt_dist = time/16f
            val step_x = (x2-x1)/dt_dist
            val step_y = (y2-y1)/dt_dist
            var x = x1
            var y = y1

            while (true) {
                x += step_x
                y += step_y
                // The loop ends once x or y passes its end by more than one step; an axis with a
                // zero step gives a product of 0 and never ends it. From (0,0) to (100,0) over
                // 200, step_x is 8, so moves land at 8, 16, …, 104: 13 events, the last beyond x2.
                if ((x - (x2+step_x)) * step_x > 0 || (y - (y2+step_y)) * step_y > 0) break
                val ev = moveEvent(x, y, pointerType)
                // Each event is 16 after the previous one, starting 16 after now, so 13 events
                // span 208 rather than exactly time.
                ev.eventTime = currentTime + 16
                currentTime = ev.eventTime
                l.add(ev)
            }
            return l
        }


        /**
         * Returns a press then a release at the same point, the release's eventTime set time after
         * the press's.
         */
        fun clickEvent(
            x: Float, y: Float, time: Long = 200,
            pointerType: PointerType = PointerType.Touch
        ): MutableList<MotionEvent> {
            val l = mutableListOf<MotionEvent>()
            val time0 = Utils.currentTime()
            var ev = downEvent(x, y, pointerType)
            ev.eventTime = time0
            l.add(ev)
            ev = upEvent(x, y, pointerType)
            ev.eventTime = time0 + time
            l.add(ev)
            return l
        }

    }

    val device = InputDevice()
    /**
     * Read by samePointWidth. When its clickable argument is true, either event having this false
     * makes the pair never match.
     */
    var clickable = true

    var downTime = 0L
    var eventTime = 0L
    var source = 0
    var prediction = false
    /**
     * Zero for events straight from the factories, which set both times to the same now; it
     * changes only when eventTime is overwritten afterwards.
     */
    val actionTime: Long
        get() = eventTime - downTime
    var mouseButton1 = false
    var mouseButton2 = false
    var mouseButton3 = false
    var button1 = false
    var button2 = false
    val touchEvents = ArrayList<TouchEvent>()
    var actionIndex: Int = 0
    var type: PointerEventType = PointerEventType.Unknown
    val actionMasked: PointerEventType
        get() = type
    val pointerCount: Int
        get() = touchEvents.size
    var pointerType: PointerType = PointerType.Unknown



    var keyboardModifiers = KeyBoardModifiers()

    constructor()

    /**
     * An out-of-range index yields PointerId(0), the same id the factories give their single
     * pointer.
     */
    fun getPointerId(index: Int = 0): PointerId {
        return touchEvents.getOrNull(index)?.id ?: PointerId(0)
    }

    fun getFlags(): Int {
        return 0
    }

    /**
     * A property named historySize compiles to a getHistorySize() getter, which would clash with
     * the function below, so the getter is renamed on the JVM.
     */
    val historySize: Int @JvmName("historySizeValue") get() = getHistorySize()

    /**
     * Always 1, and the historical getters ignore i and return the current coordinates, so history
     * loops see one sample equal to the current point.
     */
    fun getHistorySize(): Int {
        return 1
    }

    fun getHistoricalX(index: Int, i: Int = 0): Float {
        return getX(index)
    }

    fun getHistoricalY(index: Int, i: Int = 0): Float {
        return getY(index)
    }

    /**
     * A call written getPressure() resolves to this overload, because Kotlin prefers a function
     * that needs no default arguments; it throws on an event with no pointers, whereas the indexed
     * form returns 0.5.
     */
    fun getPressure(): Float {
        return touchEvents[0].pressure
    }
    fun getPressure(index: Int = 0): Float {
        return touchEvents.getOrNull(index)?.pressure ?: 0.5f
    }

    /**
     * No separate raw coordinates are kept, so these equal the first pointer's position and throw
     * when there are no pointers.
     */
    fun getRawX(): Float {
        return getX()
    }

    fun getRawY(): Float {
        return getY()
    }

    /**
     * Delegates to the indexed form, so an empty event gives 0.5 rather than throwing.
     */
    fun getSize(): Float {
        return getSize(0)
    }

    fun getSize(index: Int = 0): Float {
        return touchEvents.getOrNull(index)?.size ?: 0.5f
    }

    /**
     * Uses the no-argument getX and getY, so it throws when touchEvents is empty.
     */
    val position: Offset
        get() {
            return Offset(getX(), getY())
        }

    fun getToolType(i: Int = 0): PointerType {
        return touchEvents.getOrNull(i)?.pointerType ?: PointerType.Unknown
    }

    /**
     * getX() reads index 0 and throws on an empty event; getX(index) returns 0f for any missing
     * index. The same split holds for getY.
     */
    fun getX(): Float {
        return touchEvents[0].x
    }

    fun getX(index: Int = 0): Float {
        return touchEvents.getOrNull(index)?.x ?: 0f
    }

    fun getY(): Float {
        return touchEvents[0].y
    }

    fun getY(index: Int = 0): Float {
        return touchEvents.getOrNull(index)?.y ?: 0f
    }

    /**
     * True only for a press with exactly one pointer.
     */
    fun isDown(): Boolean {
        return type == PointerEventType.Press && pointerCount == 1
    }

    /**
     * Only the first pointer's tool is checked, and an event with no pointers gives false; isMouse
     * and isStylus work the same way.
     */
    fun isFinger(): Boolean {
        return touchEvents.firstOrNull()?.pointerType == PointerType.Touch
    }

    fun isMouse(): Boolean {
        return touchEvents.firstOrNull()?.pointerType == PointerType.Mouse
    }

    fun isMove(): Boolean {
        return actionMasked == PointerEventType.Move
    }

    fun isStylus(): Boolean {
        return touchEvents.firstOrNull()?.pointerType == PointerType.Stylus
    }

    /**
     * Exit, which ACTION_CANCEL maps to, also counts as up.
     */
    fun isUp(): Boolean {
        return (type == PointerEventType.Release || type == PointerEventType.Exit) && pointerCount == 1
    }

    // The property forms that callers read (event.x, event.isDown): the same values as the functions above.
    val x: Float @JvmName("xValue") get() = getX()
    val y: Float @JvmName("yValue") get() = getY()
    val isDown: Boolean @JvmName("isDownValue") get() = isDown()
    val isMove: Boolean @JvmName("isMoveValue") get() = isMove()
    val isUp: Boolean @JvmName("isUpValue") get() = isUp()
    /**
     * The first pointer's size, 0.5 when there are none, whereas x and y throw in that case.
     */
    val size: Float @JvmName("sizeValue") get() = getSize()
    val isStylus: Boolean @JvmName("isStylusValue") get() = isStylus()
    val isFinger: Boolean @JvmName("isFingerValue") get() = isFinger()
    val isMouse: Boolean @JvmName("isMouseValue") get() = isMouse()

    /**
     * Compares only the first pointers of the two events. The default limit is 8 passed through
     * Utils.dpiTopixel with ComposeContext.compose, and a distance exactly equal to the limit does
     * not match. Passing clickable false skips the clickable flags.
     */
    fun samePointWidth(
        event: MotionEvent, maxDistance: Float? = null,
        clickable: Boolean = true
    ): Boolean {
        if (clickable) {
            if (!this.clickable || !event.clickable) return false
        }

        return Utils.pointDistance(
            event.getX(), event.getY(),
            this.getX(), this.getY()
        ) < (maxDistance ?: Utils.dpiTopixel(ComposeContext.compose, 8f))
    }

    // The call forms of actionIndex, eventTime, pointerCount and prediction the pencil tool uses
    @JvmName("actionIndexCall")
    fun getActionIndex(): Int = actionIndex

    /**
     * Each call form needs its own JVM name because the matching property's getter already
     * compiles to it, for example var eventTime yields getEventTime().
     */
    @JvmName("eventTimeCall")
    fun getEventTime(): Long = eventTime

    @JvmName("pointerCountCall")
    fun getPointerCount(): Int = pointerCount

    @JvmName("predictionCall")
    fun getPrediction(): Boolean = prediction
}
