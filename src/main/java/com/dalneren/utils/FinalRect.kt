/*
 * Immutable float rectangle with containment checks against FinalRect or Rect, and conversion to
 * Rect.
 */
package com.dalneren.utils

data class FinalRect(
    val left: Float = 0f,
    val top: Float = 0f,
    val right: Float = 0f,
    val bottom: Float = 0f
) {
    fun contains(r: FinalRect) : Boolean {
        // An empty or inverted receiver contains nothing. Edges may touch, so a rectangle contains
        // an equal one.
        return left < right && top < bottom && left <= r.left && top <= r.top && right >= r.right && bottom >= r.bottom
    }

    fun contains(r: Rect) : Boolean {
        return left < right && top < bottom && left <= r.left && top <= r.top && right >= r.right && bottom >= r.bottom
    }

    fun toRect(): Rect {
        return Rect(left = left, top = top, right = right, bottom = bottom)
    }
}
