package com.dalneren.utils.canvas

/**
 * Richtung für Kreise / Rechtecke / Ovale
 */
enum class PathDirection {
    /**
     * addCircle sweeps +360 degrees for CW and -360 degrees for CCW.
     */
    CW, CCW
}
