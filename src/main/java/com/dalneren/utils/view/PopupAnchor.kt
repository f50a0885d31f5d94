/*
 * Popup placement choices: AUTO, four sides and four corners.
 */
package com.dalneren.utils.view

enum class PopupAnchor {
    AUTO, Top, Bottom, Left, Right, TopLeft, TopRight, BottomLeft, BottomRight
}
