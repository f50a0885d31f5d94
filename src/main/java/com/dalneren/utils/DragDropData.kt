/*
 * Mutable holder for one drop's URI, text and pointer coordinates, filled by
 * DragDropEvent.getEventData.
 */
package com.dalneren.utils

class DragDropData {
    var uri: String? = null
    var text: String? = null
    var x: Float = 0f
    var y: Float = 0f
    var paths: List<String>? = null
    var bitmap: String? = null
}
