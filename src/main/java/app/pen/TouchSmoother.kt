/*
 * Predicts where the next point of a pen or finger stroke will land, using the last few motion
 * events. processEvent takes every event of a stroke in order. A down event resets the per-stroke
 * state, and each event appends points to a buffer of at most nine. Once nine points are buffered,
 * it measures the bend and speed of the stroke, sets predictedX and predictedY, and sets
 * predicting to true. The step ahead is the averaged movement delta scaled by a tolerance and a
 * factor, both clamped by angle, speed changes and time since touch-down, while lastWeight,
 * lastStep, lastSpeed and trailCount carry over between events to damp sudden changes.
 */
package app.pen

import app.mindmap.ui.Mind
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.misc.VelocityTracker
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * Touch smoother: predicts the next drawing point from the recent movement of a stroke.
 */

class TouchSmoother {

    /**
     * dpiThreshold is shared by every instance. Values above 110 halve the l20, l40 and l60
     * lengths and select the larger tolerances. Values above 90 change the trail length and,
     * together with the device flag from SystemUtils, the tolerance source.
     */
    companion object {
        @JvmField
        var dpiThreshold = 120f
    }

    /**
     * slowCount counts consecutive predicting events whose speed ratio fell below 0.9. It is reset
     * when the ratio rises above 0.98 and on touch-down.
     */
    var slowCount = 0
    /**
     * A copy of the previous event, taken with MotionEvent.obtain. The raw delta of each event is
     * measured from it.
     */
    var lastEvent: MotionEvent? = null
    /**
     * These are the last two raw deltas. They are NaN after touch-down until two deltas have been
     * seen, so averaging waits until three deltas exist.
     */
    var lastDeltaX = 0f
    var lastDeltaY = 0f
    var prevDeltaX = 0f
    var prevDeltaY = 0f
    var lastX = 0f
    var lastY = 0f
    var moveDistance = 0f
    /**
     * The factor used by the previous prediction. The next factor may rise by at most 1.0 over it.
     */
    var lastStep = 0f
    /**
     * The weight of the previous prediction. The next weight may change by at most 1 from it.
     */
    var lastWeight = 0f
    /**
     * The tracker speed at the previous prediction. The current speed divided by it gives the
     * speed ratio.
     */
    var lastSpeed = 0f

    /**
     * The predicted point is meaningful only while predicting is true, and processEvent clears
     * predicting at its start.
     */
    var predictedX:Float = 0f
    var predictedY:Float = 0f
    var active = false
    var predicting = false

    /**
     * The distance moved by the previous event, compared with the current distance for corner
     * detection.
     */
    var prevDistance = 0f
    var lastPressure = 0f
    var fastCount = 0

    /**
     * The time of touch-down from Utils.currentTime. Within 400 ms of it, the speed ratio is
     * capped at 0.6.
     */
    var downTimeMillis = 0L
    /**
     * trailCount counts near-straight steps of moderate speed, up to trailStroke + 4, and sharp
     * turns subtract from it. Touch-down does not reset it, so it carries across strokes.
     */
    var trailCount = 0

    /**
     * scale multiplies the final predicted offset; 1 leaves the offset unchanged.
     */
    var scale = 1f
    /**
     * The buffered stroke positions, oldest first, trimmed to nine.
     */
    val points = ArrayList<PointF>()
    val events = ArrayList<MotionEvent>()

    /**
     * speedFactor is copied from mind.settings on every event. Above 0.05 it multiplies all three
     * tolerances.
     */
    var speedFactor:Float = 1f
    val velocityTracker = VelocityTracker()

    /**
     * reset clears only the two buffers. The deltas, counters and lastEvent keep their values
     * until the next down event.
     */
    fun reset() {
        points.clear()
        events.clear()
    }

    /**
     * Call this for every event of a stroke in order, starting with the down event. The down
     * branch sets the NaN deltas and the baseline position and time that the later events rely on.
     */
    fun processEvent(mind: Mind, event: MotionEvent) {

        predicting = false
        active = false

        speedFactor = mind.settings.speedFactor

        // Trimming happens before adding, so the history holds at most ten copies.
        if (events.size > 9) events.removeAt(0)
        events.add(MotionEvent.obtain(event))

        val command = event.actionMasked
        val isDown = event.isDown()

        // The tracker's x and y velocities are combined into pointSpeed, and pointSpeed feeds the
        // speed ratio.
        velocityTracker.addMovement(event)
        velocityTracker.calculateVelocity()

        val pointSpeed = Utils.pointDistance(
                velocityTracker.xVelocity,
                velocityTracker.yVelocity
        )

        val delayedX: Float = event.getX()
        val delayedY: Float = event.getY()
        // Touch-down resets the per-stroke state and makes this event the baseline for deltas and
        // distances.
        if (event.isDown()) {

            slowCount = 0
            lastDeltaX = Float.NaN
            lastDeltaY = Float.NaN
            prevDeltaX = Float.NaN
            prevDeltaY = Float.NaN
            points.clear()

            fastCount = 0
            moveDistance = 0f
            lastX = delayedX
            lastY = delayedY

            lastEvent = MotionEvent.obtain(event)

            prevDistance = 0f
            lastStep = 0f
            lastPressure = event.getPressure()
            downTimeMillis = Utils.currentTime()
        }

        // Take historical points only while fewer than 4 points are buffered,
        // skipping points that are too near the last kept point
        val historySize = event.historySize
        if (event.historySize > 0) {
            if (points.size < 4) {
                for (j in 0 until historySize) {
                    val historicalX: Float = event.getHistoricalX(j)
                    val historicalY: Float = event.getHistoricalY(j)

                    // On a down event, the first historical sample is kept without any check, as
                    // the start of the stroke.
                    if (event.isDown() && j == 0) {
                        points.add(PointF(historicalX, historicalY))
                    } else {
                        // The gap is measured from the current event position to the last kept
                        // point, and samples are skipped while that gap is under 2.
                        moveDistance = Utils.pointDistance(delayedX, delayedY, lastX, lastY)
                        if (moveDistance < 2) continue

                        lastX = historicalX
                        lastY = historicalY
                        points.add(PointF(historicalX, historicalY))
                    }
                }
            }
            // The event's own position is appended after its history in both branches.
            points.add(PointF(event.getX(), event.getY()))
        } else {
            points.add(PointF(event.getX(), event.getY()))
        }
        // Keep at most 9 points
        val count = points.size
        // This removes count - 9 of the oldest points. For example, 12 points lose 3 and nine
        // remain; exactly nine points lose none.
        if (count >= 9) {
            for (arrayCount in count downTo 10) {
                points.removeAt(0)
            }
        }

        // Prediction runs only with a full buffer of nine points and a previous event.
        if (points.size >= 9 && lastEvent != null) {
            active = true
            val le = lastEvent
            if (le != null) {
                // last event and this event offset
                val deltaX = event.getX() - le.getX()
                val deltaY = event.getY() - le.getY()

                // keep movement averages so we can deal with jitter
                var avgDeltaX: Float = deltaX
                var avgDeltaY: Float = deltaY

                // With three deltas available, the average is their mean, so 3, 6 and 9 give 6.
                // Otherwise the raw delta is used.
                if (!lastDeltaX.isNaN() && !lastDeltaY.isNaN() && !prevDeltaX.isNaN() && !prevDeltaY.isNaN()) {
                    avgDeltaX = (deltaX + lastDeltaX + prevDeltaX) / 3f
                    avgDeltaY = (deltaY + lastDeltaY + prevDeltaY) / 3f
                }
                // The history shifts only after averaging, so the average uses the two earlier
                // deltas.
                prevDeltaX = lastDeltaX
                prevDeltaY = lastDeltaY
                lastDeltaX = deltaX
                lastDeltaY = deltaY

                // Spread the averages over the historical points of this event
                val count = if (historySize <= 0) 1f else historySize.toFloat()
                // For example, an average of 6 spread over 3 historical samples becomes 2 per
                // sample.
                avgDeltaX /= count
                avgDeltaY /= count

                /**
                 * Angles computation
                 */

                val count2 = points.size

                // With nine points, A is index 8, B starts at index 6 and C at index 3. B and C
                // step further back while they coincide with the point before them.
                var point1Index = count2 - 1
                var point2Index = count2 - 3
                var innerCount = 4

                var pointA = points[point1Index]
                var pointB = points[point2Index]

                /**
                 * Climb backwards to find a point that differs from the previous one;
                 * two equal points would give a NaN angle
                 */
                while (Utils.pointDistance(pointA, pointB) < 0.01) {
                    innerCount++
                    point2Index = count2 - innerCount
                    // If no distinct point remains, the event becomes the new baseline and no
                    // prediction is made.
                    if (point2Index <= 0) {
                        lastEvent = MotionEvent.obtain(event)
                        lastX = delayedX
                        lastY = delayedY
                        return
                    }
                    pointB = points[point2Index]
                }

                innerCount += 2
                point2Index = count2 - innerCount
                // Clamping at 0 makes C fall back to the oldest point.
                if (point2Index < 0) {
                    point2Index = 0
                }
                var pointC = points[point2Index]
                while (Utils.pointDistance(pointB, pointC) < 0.01) {
                    innerCount++
                    point2Index = count2 - innerCount
                    // This is the same early exit as in the search for B.
                    if (point2Index <= 0) {
                        lastEvent = MotionEvent.obtain(event)
                        lastX = delayedX
                        lastY = delayedY
                        return
                    }
                    pointC = points[point2Index]
                }

                val distanceA = Utils.pointDistance(pointA, pointB)
                val distanceB = Utils.pointDistance(pointB, pointC)
                val distanceC = Utils.pointDistance(pointA, pointB)

                // compute the angle between the last three points
                val angle = AngleCalculator.angleAt(pointA, pointB, pointC)
                val max = ComposeContext.getCompose()
                Utils.dpiTopixel(max, 3f)
                var l20 = Utils.dpiTopixel(max, 8f)
                var l40 = Utils.dpiTopixel(max, 15f)
                var l60 = Utils.dpiTopixel(max, 23f)
                var l120 = Utils.dpiTopixel(max, 34f)

                // Above a dpiThreshold of 110, the three shorter lengths are halved.
                if (dpiThreshold > 110f) {
                    l20 /= 2.0f
                    l40 /= 2.0f
                    l60 /= 2.0f
                }

                // compute the distance traveled since the last point
                moveDistance = Utils.pointDistance(delayedX, delayedY, lastEvent!!.getX(), lastEvent!!.getY())
                lastEvent!!.getX()
                lastEvent!!.getY()

                val isStylus = event.isStylus()

                // difference measures how far the turn at B departs from a straight line: 180
                // degrees gives 0, and a right angle gives 90.
                val difference = abs(angle - 180f)

                // The previous distance is read before it is replaced, so the corner test compares
                // against the last event's step.
                val maxLastDistance = prevDistance.toDouble()
                prevDistance = moveDistance

                // A step much shorter than the previous one marks a corner
                var isExplicitCornerDetected = false

                // A corner is flagged when the previous step exceeds 1.2 times the current one,
                // for example 13 after 10.
                if (((abs(maxLastDistance) / abs(moveDistance)) > 1.2) && (abs(moveDistance) < abs(
                        maxLastDistance
                    ))
                ) {
                    isExplicitCornerDetected = true
                } else if (((abs(maxLastDistance) / abs(moveDistance)) > 1.3) && (abs(moveDistance) < abs(
                        maxLastDistance
                    ))
                ) {
                    isExplicitCornerDetected = true
                } else if (((abs(maxLastDistance) / abs(moveDistance)) > 1.5) && (abs(moveDistance) < abs(
                        maxLastDistance
                    ))
                ) {
                    isExplicitCornerDetected = true
                }

                val isFinish = event.isUp()
                // Only predict while the averaged movement is noticeable
                if (abs(avgDeltaX) > 0.1 || abs(avgDeltaY) > 0.1) {
                    // Bend of the buffered stroke: current point, middle point and oldest point
                    val step = abs(
                        180f - AngleCalculator.angleAt(
                            PointF(delayedX, delayedY),
                            points[points.size / 2 - 1],
                            points[0]
                        )
                    )
                    // weight starts at 3. It rises to 5 for a nearly straight stroke without a
                    // corner and drops to 2 for bends of 49 degrees or more.
                    var weight = 3.0f
                    event.isFinger()
                    if(!isExplicitCornerDetected && step < 5.0f) {
                        weight = 5.0f
                    } else if(!isExplicitCornerDetected && step > 10.0f && step < 40.0f) {
                        weight = 3.0f
                    } else if(step > 5.0f && step < 10.0f) {
                        weight = 3.0f
                    } else if(step >= 49.0f) {
                        weight = 2.0f
                    }
                    // A move under 2 forces the weight to 2. Other short, long or bent moves pull
                    // a higher weight down to 3.
                    if(moveDistance < 2  && weight > 2.0f) {
                        weight = 2.0f
                    } else if(moveDistance < 15 && weight > 3f  ||
                              abs(moveDistance) > 40 && weight > 3f && step > 5.0f ||
                              abs(moveDistance) > 40 && weight > 4f ||
                              abs(moveDistance) > 20 && weight > 4f && step > 5.0f) {
                        weight = 3.0f
                    }

                    // Any bend over 5 degrees forces the weight to 2, overriding the choices
                    // above.
                    if(step > 8.0f || step > 5.0f) {
                        weight = 2.0f
                    }
                    if(moveDistance > 55 && weight > 3.0) {
                        weight = 3.0f
                    }
                    // momentum
                    val diff = weight - lastWeight
                    // The weight moves by at most 1 per event. For example, after a weight of 2, a
                    // wanted 5 becomes 3.
                    if(diff > 1) {
                        weight = 1 + lastWeight
                    } else if (lastWeight - weight > 1) {
                        weight = lastWeight - 1
                    }
                    lastWeight = weight

                    // Add to fastCount, if the weight is >= 4
                    if(weight >= 4)
                        fastCount ++
                    else if(weight <= 2)
                        fastCount = 0
                    else
                        fastCount--
                    if(fastCount < 0) fastCount = 0

                    val e = event.getPressure()
                    lastPressure = e

                    // baseTolerance scales the smoothing, while lengthTolerance and
                    // platformTolerance feed lineLength. Each depends on dpiThreshold, finger
                    // input and platform.
                    var lengthTolerance = 1.45f
                    var platformTolerance = 1.2f
                    var baseTolerance = if (dpiThreshold > 110f) {
                        1.45f
                    } else {
                        if (event.isFinger()) {
                            1.1f
                        } else {
                            1.2f
                        }
                    }

                    if (!(dpiThreshold > 110f)) {
                        lengthTolerance = if (event.isFinger()) {
                            1.2f
                        } else {
                            1.3f
                        }
                    }
                    // Off iOS and Android, the platform tolerance rises to 1.5. On those
                    // platforms, the base and length tolerances shrink by a factor of 0.8.
                    if (!Utils.isIOS && !Utils.isAndroid) {
                        platformTolerance = 1.5f
                    } else {
                        val relax = 0.8f
                        baseTolerance *= relax
                        lengthTolerance *= relax
                    }
                    if (speedFactor > 0.05) {
                        platformTolerance *= speedFactor
                        baseTolerance *= speedFactor
                        lengthTolerance *= speedFactor
                    }

                    val isSamsungDevice = SystemUtils.isSamSungDevice
                    // On devices flagged by SystemUtils with dpiThreshold above 90, the platform
                    // tolerance replaces the base tolerance and later becomes lineLength.
                    if (isSamsungDevice) {
                        if (dpiThreshold > 90) {
                            baseTolerance = platformTolerance
                        }
                    }

                    // Controls the smoothness, sharper corners get less
                    var tolerance = if (difference < 4) {
                        (baseTolerance - abs(difference / 8)) * 4
                    } else if (difference < 8) {
                        (baseTolerance - abs(difference / 6)) * 4
                    } else {
                        (baseTolerance - abs(difference / 4)) * 4
                    }

                    // Count the speed difference
                    var speedRaise = pointSpeed / lastSpeed
                    // For example, a base tolerance of 1.2 with a difference of 2 gives (1.2 -
                    // 0.25) * 4 = 3.8. With a lastSpeed of 0, the ratio is infinite, which counts
                    // as rising and is replaced further below by 0.8 or 1.0.
                    val raise = speedRaise.toDouble()
                    // A ratio between 0.9 and 0.98 leaves slowCount unchanged.
                    if (raise < 0.9) {
                        slowCount++
                    } else if (raise > 0.98) {
                        slowCount = 0
                    }

                    // Slowing down shrinks the tolerance: below 0.7 to 30 percent, below 0.83 to
                    // 40 or 50 percent, and below 0.9 to 50 or 70 percent. The smaller value
                    // applies once slowing has lasted a few events.
                    if (speedRaise < 0.7f) {
                        tolerance *= 0.3f
                    } else if (speedRaise < 0.83f) {
                        val slowerAdjust = if (slowCount >= 2) 0.4f else 0.5f
                        tolerance *= slowerAdjust
                    } else if (raise < 0.9) {
                        val slowAdjust = if (slowCount >= 3) 0.5f else 0.7f
                        tolerance *= slowAdjust
                    }

                    // Clip tolerance
                    if (tolerance < 0.2 || tolerance.isNaN()) tolerance = 0.2f

                    // confirm the speed
                    val speedTest = Utils.pointDistance(avgDeltaX, avgDeltaY)
                    // A rising speed is not carried into the factor. It becomes 0.8 after a jump
                    // of more than 15 percent with an averaged delta above 3, and 1.0 otherwise.
                    if (raise > 1.0) {
                        speedRaise = if (speedRaise > 1.15f && speedTest > 3) {
                            0.8f
                        } else {
                            1.0f
                        }
                    }

                    val lineLength = if (isSamsungDevice && dpiThreshold > 90) {
                        platformTolerance
                    } else {
                        lengthTolerance
                    }

                    // A clearly slower stroke gets the minimum tolerance
                    var smoothTolerance = if (speedRaise < 0.8) 0.2f else tolerance

                    // A ratio below 0.96 is damped further by 0.7, so 0.9 becomes 0.63.
                    if (speedRaise < 0.96) {
                        speedRaise *= 0.7f
                    }

                    // Limit the speed shortly after touching down
                    if (speedRaise > 0.6f && Utils.currentTime() - downTimeMillis < 400) {
                        speedRaise = 0.6f
                    }

                    // Prediction from the average delta and tolerance
                    var factor = 3f * speedRaise * lineLength

                    // The speed is stored only on predicting events, so the next ratio compares
                    // against the last prediction.
                    lastSpeed = pointSpeed
                    // The prediction starts from A, the newest buffered point.
                    val p: PointF = points[point1Index]
                    // Fast averaged movement, over 12 per sample, caps both factor and tolerance
                    // at 1.8 and damps them further on a turn.
                    if (speedTest > 12) {
                        factor *= 0.8f
                        if (factor >= 1.8f) factor = 1.8f
                        if (smoothTolerance > 1.8f) smoothTolerance = 1.8f
                        if (difference > 4f) {
                            smoothTolerance *= 0.7f
                            factor *= 0.7f
                        } else if (difference > 8f) {
                            smoothTolerance *= 0.5f
                            factor *= 0.5f
                        }
                    } else if (Utils.pointDistance(avgDeltaX, avgDeltaY) > 3) {
                        // The trail length, counted in events, is 15, 12 or 6, depending on the
                        // device flag and dpiThreshold.
                        val trailStroke = if (isSamsungDevice && dpiThreshold > 90) {
                            15
                        } else if (dpiThreshold > 90) {
                            12
                        } else {
                            6
                        }

                        // Trail effect for curves so that turns are not cut off
                        if (trailCount < trailStroke) {
                            // While fewer than trailStroke near-straight steps have built up, the
                            // factor is damped. Turns cap the factor at 1.4 and the tolerance at
                            // 1.6, and they cut trailCount, by 5 past 9 degrees.
                            factor *= 0.8f
                            if (difference > 4f) {
                                if (factor >= 1.4) {
                                    factor = 1.4f
                                }
                                if (smoothTolerance > 1.6) {
                                    smoothTolerance = 1.6f
                                }

                                if (difference > 9f) {
                                    trailCount -= 5
                                } else if (difference > 7f) {
                                    trailCount -= 2
                                }
                                if (trailCount < 0) {
                                    trailCount = 0
                                }
                            } else {
                                if (trailCount < 3) {
                                    if (factor >= 2.0) factor = 2.0f
                                    if (smoothTolerance > 2.0) smoothTolerance = 2.0f
                                }
                            }
                        } else {
                            // Once the trail is full, turns over 7 degrees damp both values and
                            // lower trailCount by half or a third of trailStroke. With a
                            // trailStroke of 12, that is 6 or 4.
                            if (difference > 7f) {
                                smoothTolerance *= 0.7f
                                factor *= 0.7f
                                if (factor >= 2.0) factor = 2f
                                if (smoothTolerance > 2.0) smoothTolerance = 2f
                                if (difference > 9f) {
                                    trailCount = trailCount - trailStroke / 2
                                } else if (difference > 7) {
                                    trailCount = trailCount - trailStroke / 3
                                }
                                if (trailCount < 0) {
                                    trailCount = 0
                                }
                            }
                        }

                        // Near-straight steps grow trailCount up to trailStroke + 4, which is 16
                        // for a trail of 12.
                        if (difference < 4) {
                            trailCount++
                            if (trailCount > trailStroke + 4) trailCount = trailStroke + 4
                        }
                    }

                    // control drawing too fast
                    if (factor > 5.5f) factor = 5.5f

                    val lastLineStep = lastStep
                    // control the acceleration stroke
                    val deltaLineStep = factor - lastLineStep

                    // The factor may rise by at most 1 per event, so after 1.2 a wanted 3.0
                    // becomes 2.2. Falls in the factor are not limited.
                    if (deltaLineStep > 1.0f) {
                        factor = lastLineStep + 1.0f
                    }
                    // Within 200 ms of the event's own downTime, the factor and the tolerance are
                    // each capped at 2.
                    if (event.eventTime - event.downTime < 200) {
                        if(factor > 2.0f) factor = 2.0f
                        if(smoothTolerance > 2.0f) smoothTolerance = 2.0f
                    }
                    // A turn of more than 60 degrees nearly cancels the prediction.
                    if (difference > 60) {
                        factor = 0.1f
                        smoothTolerance = 0.1f
                    }
                    // The clamped factor is stored, so the next event's step limit builds on it.
                    lastStep = factor

                    // Compute the smoothed delta step, this is the amount that the last point will move
                    val smoothDeltaX: Float = avgDeltaX * smoothTolerance * factor / 4f * scale

                    val smoothDeltaY: Float = avgDeltaY * smoothTolerance * factor / 4f * scale

                    // For example, an avgDeltaX of 2, a tolerance of 2 and a factor of 2 with
                    // scale 1 move the point by 2 * 2 * 2 / 4 = 2.
                    val _px = p.x + smoothDeltaX
                    val _py = p.y + smoothDeltaY
                    active = true
                    predictedX = _px
                    predictedY = _py
                    predicting = true
                }
            }
        }

        moveDistance = Utils.pointDistance(delayedX, delayedY, event.getX(), event.getY())

        // Each path through this method ends by making this event the baseline for the next one,
        // as the early returns also do.
        lastEvent = MotionEvent.obtain(event)
        lastX = delayedX
        lastY = delayedY
    }

    /**
     * Angle in degrees at [middle] between the directions to [first] and [last].
     */
    object AngleCalculator {

        /**
         * The angle at middle comes from acos of the dot product divided by the product of the two
         * lengths, converted to degrees. For example, (0,0), (1,0), (2,0) gives 180. If middle
         * equals either end, this is 0 divided by 0, giving NaN, so processEvent steps past
         * coincident points before it calls this.
         */
        @JvmStatic
        fun angleAt(first: PointF, middle: PointF, last: PointF): Float {

            val point1X = first.x - middle.x
            val point1Y = first.y - middle.y
            val point2X = last.x - middle.x
            val point2Y = last.y - middle.y

            val av: Float

            val f = point1X * point2X + point1Y * point2Y
            av = (kotlin.math.sqrt(point1X * point1X + point1Y * point1Y)
                    * kotlin.math.sqrt(point2X * point2X + point2Y * point2Y))


            var angle = acos((f / av).toDouble()).toFloat()
            angle = com.dalneren.utils.Math.toDegrees(angle)
            return angle
        }

    }

    // The names the pencil tool calls: feeding an event, and whether a point was predicted
    fun onPointerEvent(mind: Mind, event: MotionEvent) = processEvent(mind, event)

    /**
     * True only after the latest processEvent call has set a predicted point.
     */
    val hasPrediction: Boolean get() = predicting
}
