/*
 * Two-value axis choice, horizontal or vertical, for layout code.
 */
package com.dalneren.utils.view

enum class Orientation {
    Horizontal, Vertical
}
