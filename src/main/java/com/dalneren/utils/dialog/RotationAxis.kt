/*
 * Four rotation axis constants; SquareCardFace uses only AxisX and AxisY.
 */
package com.dalneren.utils.dialog

enum class RotationAxis{
    AxisX,
    AxisY,
    AAxisY,
    AAxisX;
}
