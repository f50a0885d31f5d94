/*
 * Two corner styles, Round or Rect, held in each crop state's corner.
 */
package com.dalneren.utils.view

enum class CropImageCorner {
    Round,
    Rect,
}
