package action

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils

/**
 * The least width or height in pixels of a shape drawn with the shape tool: a smaller drag is
 * taken as a tap (8 dp, the distance under which a touch counts as a tap).
 */
fun xxxminShapeSize(context: ComposeContext): Int = Utils.dpiTopixel(context, 8f).toInt()
