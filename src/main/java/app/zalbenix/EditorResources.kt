/*
 * Groups editor resources: icons for the connector line styles as functions that look up their
 * drawable on each call, and a few labels as lazy strings resolved once on first read.
 */
package app.zalbenix

import app.resources.Res
import app.resources.alpha
import app.resources.color
import app.resources.label
import app.resources.level_line_broken
import app.resources.level_line_curve
import app.resources.level_line_elbow
import app.resources.level_line_straight
import app.resources.smoothCurve
import app.resources.switch
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

object CurveIcons {
    fun brokenLine(): DrawableResource = Res.drawable.level_line_broken
    fun curve(): DrawableResource = Res.drawable.level_line_curve
    /**
     * Names differ from the resources: elbowVertical returns level_line_elbow, and line below
     * returns level_line_straight.
     */
    fun elbowVertical(): DrawableResource = Res.drawable.level_line_elbow
    fun line(): DrawableResource = Res.drawable.level_line_straight
    fun smoothCurve(): DrawableResource = Res.drawable.smoothCurve
}

object EditorStrings {
    /**
     * Read through value; later reads return the object found by the first.
     */
    val alphaRes: Lazy<StringResource> = lazy { Res.string.alpha }
    val colorRes: Lazy<StringResource> = lazy { Res.string.color }
    val labelRes: Lazy<StringResource> = lazy { Res.string.label }
}

object OptionStrings {
    val switchRes: Lazy<StringResource> = lazy { Res.string.switch }
}
