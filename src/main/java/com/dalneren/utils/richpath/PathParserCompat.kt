package com.dalneren.utils.richpath

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathParser

/** Builds a path from SVG path data (the `d` attribute of a vector path). */
object PathParserCompat {
    /**
     * A new parser on each call, so calls share no parse state.
     */
    fun createPathFromPathData(pathData: String): Path = PathParser().parsePathString(pathData).toPath()
}
