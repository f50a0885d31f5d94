/*
 * One recorded path command; what points, rect and reserve mean depends on type.
 */
package com.dalneren.utils.canvas

import com.dalneren.utils.PointF
import com.dalneren.utils.Rect

data class PathAction(
    val type: PathActionType,
    val points: List<PointF>,
    val rect: Rect? = null,
    val reserve: Any? = null
)
