package com.dalneren.utils.misc

import androidx.compose.ui.geometry.Offset

/** The points of a list of coordinates given x and y in turn (a recognized text's box corners). */
fun List<Float>.toPoints(): List<Offset> = chunked(2) { Offset(it[0], it[1]) }
