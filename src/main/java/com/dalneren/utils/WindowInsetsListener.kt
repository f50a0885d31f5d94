/*
 * Base listener whose onInsetsChanged ignores every inset change unless overridden.
 */
package com.dalneren.utils

actual open class WindowInsetsListener {
    actual open fun onInsetsChanged(type: InsetsType, rect: Rect) {}
}
