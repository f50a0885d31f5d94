/*
 * Holds the crop path, corner style and crop type; only corner and type are Compose state that
 * drives recomposition.
 */
package com.dalneren.utils.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Path

class CropImageState {
    var cropPath = Path()
    var corner by mutableStateOf(CropImageCorner.Round)
    var type by mutableStateOf(CropImageType.Polygon)
}
