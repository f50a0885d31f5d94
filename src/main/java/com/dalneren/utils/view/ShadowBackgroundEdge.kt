/*
 * Edge bit flags combined with or; all is 15, horizontal 5 and vertical 10.
 */
package com.dalneren.utils.view

object ShadowBackgroundEdge {
    val start = 1 shl 0
    val top = 1 shl 1
    val end = 1 shl 2
    val bottom = 1 shl 3
    val all = start or top or end or bottom
    val horizontal = start or end
    val vertical = top or bottom
}
