package com.dalneren.utils

import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.item_add
import com.dalneren.utils.utils.generated.resources.item_delete
import com.dalneren.utils.utils.generated.resources.right_arrow
import org.jetbrains.compose.resources.DrawableResource as h_2

/**
 * Gives code outside the generated Res class direct access to these drawables.
 */
object UtilsDrawable {
    val right_arrow: h_2
        get() = Res.drawable.right_arrow
    val item_add: h_2
        get() = Res.drawable.item_add
    val item_delete: h_2
        get() = Res.drawable.item_delete
}
