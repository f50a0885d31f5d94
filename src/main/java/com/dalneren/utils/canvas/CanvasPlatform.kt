package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Path

// The expected side of the Android actuals in PathExt_android.kt.

/** Whether the point lies inside the filled path. */
expect fun Path.contains(x: Float, y: Float): Boolean

/** Readies the path for fast contains() calls. */
expect fun Path.prepareContains()
