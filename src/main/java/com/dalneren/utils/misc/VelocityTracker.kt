/*
 * Estimates pointer velocity from a stream of motion events. Each addMovement call updates vx and
 * vy right away, so the getters only read stored state. A single-pointer down clears the history
 * and starts a new gesture. Results are scaled by veolictyUnit, and maxSpeed, derived from that
 * unit, turns the speed into a fraction for getVelocity.
 */
package com.dalneren.utils.misc

import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Utils

class VelocityTracker {

    /**
     * Recent events of the gesture, at most four once tracking runs; the first one is the start of
     * the smoothing window.
     */
    private val events = ArrayList<MotionEvent>()
    // Scale factor applied to computed velocities; changing it also updates maxSpeed.
    var veolictyUnit: Float = maxVelocityUnit
        set(value) {
            field = value
            maxSpeed = Utils.pointDistance(value, value)
        }

    private var vx = 0f
    private var vy = 0f

    private var lastX = 0f
    private var lastY = 0f
    private var lastTime: Long = 0
    private var hasLast: Boolean = false
    private var maxSpeed = Utils.pointDistance(veolictyUnit, veolictyUnit)

    fun addMovement(event: MotionEvent) {
        // A single-pointer down starts a new gesture.
        if (event.pointerCount == 1){
            if (event.isDown()){
                hasLast = false
                events.clear()
            }
        }

        if (hasLast){

            // Once four events are stored, velocity spans from the oldest one to the new one, and
            // the oldest is then dropped so the window slides. Example: with unit 800, x moving 40
            // over an eventTime gap of 20 gives vx = 800*40/20 = 1600.
            if (events.size >= 4){

                val oldEvent = events.firstOrNull()
                if (oldEvent != null){
                    val time = (event.eventTime - oldEvent.eventTime)
                    vx = veolictyUnit*(event.getX() - oldEvent.getX())/time
                    vy = veolictyUnit*(event.getY() - oldEvent.getY())/time
                    events.removeAt(0)
                }

            }
            else{

                // Until the window fills, velocity uses only the gap since the previous event.
                val time = (event.eventTime - lastTime)
                vx = veolictyUnit*(event.getX() - lastX)/time
                vy = veolictyUnit*(event.getY() - lastY)/time

            }

        }

        // This is recorded after the velocity step, so the first event of a gesture only seeds the
        // state.
        hasLast = true
        lastX = event.getX()
        lastY = event.getY()
        lastTime = event.eventTime
        events.add(event)

    }

    fun calculateVelocity(): PointF {
        return PointF(vx, vy)
    }

    fun getVelocity(): Float {
        // This is capped at 1, so a ratio of 1.3 returns 1.
        val currvelocity = Utils.pointDistance(vx, vy)/maxSpeed
        return if (currvelocity > 1) 1f else currvelocity
    }

    fun getXVelocity(): Float {
        return vx
    }

    fun getYVelocity(): Float {
        return vy
    }

    // the property forms callers read
    val xVelocity: Float @JvmName("xVelocityValue") get() = getXVelocity()
    val yVelocity: Float @JvmName("yVelocityValue") get() = getYVelocity()

    fun resetTracking() {
        events.clear()
        lastTime = 0
        lastX = 0f
        lastY = 0f
    }

    companion object {
        val maxVelocityUnit = 800f
    }

    // The property form of getVelocity() the pencil tool reads
    val velocity: Float @JvmName("velocityValue") get() = getVelocity()
}
