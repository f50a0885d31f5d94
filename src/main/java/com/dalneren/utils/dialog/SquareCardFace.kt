/*
 * Two card faces, each a 180-degree turn about its own axis.
 */
package com.dalneren.utils.dialog

enum class SquareCardFace(val angle: Float, val axis: RotationAxis) {
    AxisX(180f, RotationAxis.AxisX){
        override val next: SquareCardFace
            get() = AxisY
    },
    AxisY(180f, RotationAxis.AxisY){
        override val next: SquareCardFace
            get() = AxisX

    };

    /**
     * Each face returns the other, so next toggles X and Y.
     */
    abstract val next: SquareCardFace
}
