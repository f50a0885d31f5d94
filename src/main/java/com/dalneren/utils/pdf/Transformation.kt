/*
 * Holds a 2D view transform as separate offset, scale and angle values, plus an optional rectangle
 * whose center serves as the rotation pivot. The copy constructor, clone and set copy values
 * between instances. add and minus/unAdd combine them in place. Instances are compared exactly,
 * through Utils.isFloatEqual, or within fixed tolerances. The class is serializable with
 * kotlinx.serialization, and the matrix extension turns an instance into a Compose Matrix.
 */
package com.dalneren.utils.pdf

import com.dalneren.utils.Rect
import com.dalneren.utils.Utils

import kotlinx.serialization.Serializable

import kotlin.math.abs

@Serializable
open class Transformation() {
  private var version: Long = 0
  var offsetX: Float = 0f
  var offsetY: Float = 0f
  var scaleX: Float = 1f
  var scaleY: Float = 1f
  /**
   * When non-null, its center is the pivot for the rotation built by the matrix extension; when
   * null, rotation is about the origin.
   */
  var rotateRect: Rect? = null
  var angle: Float = 0f

  /**
   * Builds a new Rect from the source rectangle, so the copy and the source never share the same
   * Rect instance.
   */
  constructor(sm: Transformation) : this() {
    offsetX = sm.offsetX
    offsetY = sm.offsetY
    scaleX = sm.scaleX
    scaleY = sm.scaleY
    angle = sm.angle
    if (sm.rotateRect != null) {
      rotateRect = Rect(sm.rotateRect)
    }
  }

  fun offsetY(screenY: Float) {
    // Converts a screen-space distance into offset units by scaling it; for example, scaleY 2 and
    // screenY 10 raise offsetY by 20.
    offsetY += scaleY * screenY
  }

  fun reset() {
    offsetX = 0f
    offsetY = 0f
    scaleX = 1f
    scaleY = 1f
    angle = 0f
    rotateRect = null
  }

  fun checkAndReset() {
  }

  fun clone(): Transformation {
    val m = Transformation()
    m.offsetX = offsetX
    m.offsetY = offsetY
    m.scaleX = scaleX
    m.scaleY = scaleY
    m.angle = angle
    rotateRect?.let { m.rotateRect = Rect(it) }
    return m
  }

  /**
   * Copies every value from sm, but when sm has no rotateRect the current one is kept rather than
   * cleared.
   */
  fun set(sm: Transformation) {
    offsetX = sm.offsetX
    offsetY = sm.offsetY
    scaleX = sm.scaleX
    scaleY = sm.scaleY
    angle = sm.angle
    if (sm.rotateRect != null) {
      rotateRect = Rect(sm.rotateRect)
    }
  }

  /** Takes offset, scale and angle back from a transformation saved before (as set does). */
  fun saveFrom(sm: Transformation) = set(sm)

  /**
   * Compares the five numbers exactly and ignores rotateRect, so two transforms pivoting on
   * different rectangles can still be equal.
   */
  override fun equals(other: Any?): Boolean {
    return other is Transformation && offsetX == other.offsetX && offsetY == other.offsetY &&
            scaleX == other.scaleX && scaleY == other.scaleY && angle == other.angle
  }

  fun mathEquals(other: Transformation?): Boolean {
    if (other == null) {
      return false
    }
    return (Utils.isFloatEqual(offsetX, other.offsetX) && Utils.isFloatEqual(offsetY, other.offsetY) && Utils.isFloatEqual(
            scaleX, other.scaleX
    ) && Utils.isFloatEqual(scaleY, other.scaleY) && Utils.isFloatEqual(angle, other.angle))
  }

  /**
   * Composes in place and returns this for chaining: offsets and angle add while scales multiply;
   * for example, scaleX 2 with m.scaleX 1.5 gives 3.
   */
  fun add(m: Transformation): Transformation {
    offsetX += m.offsetX
    offsetY += m.offsetY
    scaleX *= m.scaleX
    scaleY *= m.scaleY
    angle += m.angle
    return this
  }

  /**
   * Undoes add in place; a zero scale in m yields an infinite or NaN scale, since float division
   * does not throw.
   */
  fun minus(m: Transformation): Transformation {
    offsetX -= m.offsetX
    offsetY -= m.offsetY
    scaleX /= m.scaleX
    scaleY /= m.scaleY
    angle -= m.angle
    return this
  }

  /**
   * Performs exactly the same steps as minus.
   */
  fun unAdd(m: Transformation): Transformation {
    offsetX -= m.offsetX
    offsetY -= m.offsetY
    scaleX /= m.scaleX
    scaleY /= m.scaleY
    angle -= m.angle
    return this
  }

  /**
   * Loose match: offsets within 4, scales within 0.02 and angle within 0.1.
   */
  fun nearEquals(other: Transformation): Boolean {
    return (
            abs(offsetX - other.offsetX) < 4f && abs(offsetY - other.offsetY) < 4f && abs(
    scaleX - other.scaleX
  ) < 0.02f && abs(scaleY - other.scaleY) < 0.02f && abs(angle - other.angle) < 0.1
    )
  }

  fun nearEquals(other: Transformation, offset: Float): Boolean {
    return (
            abs(offsetX - other.offsetX) < offset && abs(offsetY - other.offsetY) < offset && abs(
    scaleX - other.scaleX
  ) < 0.02f && abs(scaleY - other.scaleY) < 0.02f && abs(angle - other.angle) < 0.1)
  }

  /**
   * Tighter than nearEquals: offsets within 2, and scales and angle within 0.01.
   */
  fun nearMathEquals(other: Transformation): Boolean {
    return (
            abs(offsetX - other.offsetX) < 2f && abs(offsetY - other.offsetY) < 2f
            && abs(scaleX - other.scaleX) < 0.01f && abs(scaleY - other.scaleY) < 0.01f
            && abs(angle - other.angle) < 0.01f
    )
  }

  /**
   * Lazily creates an empty Rect for callers to fill in; after this call rotateRect is non-null.
   */
  fun toOrCreateRotateRect(): Rect? {
    if (rotateRect == null) {
      rotateRect = Rect()
    }
    return rotateRect
  }

  override fun toString(): String {
    return "offset:$offsetX, $offsetY; scaleX:$scaleX, scaleY:$scaleY, angle:$angle"
  }
}
