/*
 * Enumerates two drawing styles, filled shapes or stroked outlines.
 */
package com.dalneren.utils.dialog

enum class DrawStyleType {
    FILL,
    STROKE,
}
