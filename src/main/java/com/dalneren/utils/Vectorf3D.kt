package com.dalneren.utils

/** A 3D vector of floats, as scratch space for cross products. */
class Vectorf3D(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f)
