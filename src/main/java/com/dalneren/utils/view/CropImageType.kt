/*
 * Crop modes held in each crop state's type; Polygon is the default.
 */
package com.dalneren.utils.view

enum class CropImageType {
    Polygon,
    Rect,
    Paint,
}
