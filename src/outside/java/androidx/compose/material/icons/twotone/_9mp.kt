/*
 * Builds a 24-by-24 two-tone vector icon once, caches it in a file-private field and returns the
 * cached instance on every later read. The getter fills one ImageVector.Builder with seven filled
 * paths in drawing order. The first three use fill alpha 0.3 and form the light layer; the last
 * four are opaque and are drawn over it. Each path's nodes come from a chain of helper calls and
 * PathBuilder commands on one builder, and a final helper's result is passed as pathData. The
 * finished vector is stored before it is returned, so every read after the first takes the early
 * return.
 */
package androidx.compose.material.icons.twotone

import androidx.compose.animation.core.d_2
import androidx.compose.foundation.contextmenu.t_2
import androidx.compose.foundation.u_2
import androidx.compose.material.c2_2
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.colorspace.a_2
import androidx.compose.ui.graphics.colorspace.f_2
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.test.i0
import androidx.compose.ui.unit.Dp
import app.PathContinue
import com.umeng.commonsdk.b_2
import pathkit.PathAppend
import pathkit.PathChain
import pathparts.PathExtend
import pathstart.PathStart
import unnamed.PathFinish
import unnamed.PathFollow
import unnamed.PathInset
import unnamed.PathTrail

/**
 * Nothing ever resets the backing field, so after the first build every read on Icons.TwoTone
 * returns the same ImageVector.
 */
public val Icons.TwoTone._9mp: ImageVector
    get() {
        // The vector is built on first access and cached afterwards.
        if (__9mp != null) {
            return __9mp!!
        }
        // Default size and viewport are both 24, so at default size one viewport unit is one dp.
        // With autoMirror false the icon is not flipped in right-to-left layouts.
        val builder = ImageVector.Builder(
            name = "TwoTone._9mp",
            defaultWidth = Dp(24.0f),
            defaultHeight = Dp(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        // Paths are drawn in the order they are added, so these translucent layers sit beneath the
        // opaque ones added later. Stroke is null, so the stroke alpha, width, cap, join and miter
        // values have no visible effect on any of the seven paths.
        builder.addPath(
            pathData = b_2.a(15.0f, 14.0f, 1.5f, 1.5f, -1.5f),
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 0.3f,
            stroke = null,
            strokeAlpha = 0.3f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        )
        builder.addPath(
            pathData = b_2.a(11.5f, 6.5f, 1.5f, 1.5f, -1.5f),
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 0.3f,
            stroke = null,
            strokeAlpha = 0.3f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        )
        // Relative commands below move from the current point, so the helper calls interleaved
        // here must stay in place. Moving one would shift every relative segment after it.
        val shadedPath = PathStart.begin(5.0f, 19.0f, 14.0f, 5.0f, 5.0f)
        PathContinue.segment(shadedPath, 19.0f, 18.0f, 13.5f, 16.0f)
        shadedPath.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
        PathAppend.segment(shadedPath, -2.0f, 1.5f, -1.5f, -6.0f)
        shadedPath.horizontalLineTo(17.0f)
        // Absolute cubic ending at (18, 13.5). Its control points (17.55, 12.5) and (18, 12.95)
        // turn a radius-1 corner from the horizontal edge at y 12.5 down to the vertical edge at x
        // 18.
        shadedPath.curveTo(17.55f, 12.5f, 18.0f, 12.95f, 18.0f, 13.5f)
        PathExtend.segment(shadedPath, 10.0f, 10.0f, 3.0f, 9.0f)
        // From here the pen mostly moves by offsets: left 2, a corner curve to (x-1, y-1), an
        // absolute rise to y 6.5, a corner, 2.5 to the right, a corner, down 4, and another
        // corner. Control offsets of 0.55 against end offsets of 1 give each corner a radius of
        // about 1, so this traces a small rounded outline.
        shadedPath.horizontalLineToRelative(-2.0f)
        shadedPath.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
        shadedPath.verticalLineTo(6.5f)
        shadedPath.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
        shadedPath.horizontalLineToRelative(2.5f)
        shadedPath.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
        shadedPath.verticalLineToRelative(4.0f)
        shadedPath.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
        PathChain.extend(shadedPath, 10.0f, 10.0f, 6.0f, 13.5f)
        shadedPath.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
        shadedPath.horizontalLineToRelative(4.5f)
        shadedPath.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
        PathFollow.segment(shadedPath, 5.0f, 11.0f, 14.0f, -1.0f)
        PathTrail.segment(shadedPath, 3.0f, 8.5f, -3.0f, -1.0f)
        // Third and last translucent path. Its nodes come from PathFinish.nodes applied to the
        // builder above, so every command on shadedPath must be issued before this call.
        builder.addPath(
            pathData = PathFinish.nodes(shadedPath, 4.5f, 6.0f, 13.5f),
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 0.3f,
            stroke = null,
            strokeAlpha = 0.3f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        )
        val lowerPath = t_2.b(7.5f, 14.0f, 1.0f, 3.0f, 10.0f)
        i0.a(lowerPath, -3.0f, 1.0f, 4.5f, 1.5f)
        lowerPath.verticalLineToRelative(-5.0f)
        lowerPath.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        lowerPath.horizontalLineTo(7.0f)
        lowerPath.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        // First opaque layer: fillAlpha 1.0 draws this and the following paths at full strength
        // over the translucent ones.
        builder.addPath(
            pathData = f_2.f(lowerPath, 5.0f, 1.5f, 14.0f),
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        )
        val rightPath = d_2.a(13.5f, 18.5f, 15.0f, 17.0f, 2.0f)
        rightPath.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        rightPath.verticalLineToRelative(-2.5f)
        rightPath.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        androidx.compose.animation.b_2.d(rightPath, -3.5f, 18.5f, 15.0f, 14.0f)
        builder.addPath(
            pathData = c2_2.f(rightPath, 1.5f, 1.5f, 15.0f, 14.0f),
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        )
        // Outer frame with radius-2 corners whose control points sit 1.1 (0.55 × 2) from each
        // corner. From (19, 3) the pen curves to (3, 5), runs down 14 to (3, 19), curves to (5,
        // 21), runs right 14 to (19, 21), curves to (21, 19), rises to (21, 5) and curves back to
        // (19, 3). The frame therefore spans 3 to 21 on both axes.
        val framePath = a_2.b(19.0f, 3.0f, 5.0f)
        framePath.curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
        framePath.verticalLineToRelative(14.0f)
        framePath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        framePath.horizontalLineToRelative(14.0f)
        framePath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        framePath.verticalLineTo(5.0f)
        framePath.curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
        PathInset.segment(framePath, 19.0f, 19.0f, 5.0f, 5.0f)
        builder.addPath(
            pathData = u_2.b(framePath, 14.0f, 19.0f),
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        )
        val upperPath = PathChain.begin(14.5f, 10.5f, -4.0f)
        upperPath.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        upperPath.horizontalLineTo(11.0f)
        upperPath.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        upperPath.verticalLineTo(8.0f)
        upperPath.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        PathAppend.segment(upperPath, 2.0f, 1.0f, -3.0f, 1.5f)
        upperPath.horizontalLineToRelative(3.5f)
        upperPath.curveTo(14.05f, 11.5f, 14.5f, 11.05f, 14.5f, 10.5f)
        PathExtend.segment(upperPath, 13.0f, 8.0f, -1.5f, 6.5f)
        // addPath returns the builder, so build() chains onto the last path. The field is assigned
        // only after all seven paths are added, and stays null if any earlier step throws.
        __9mp = builder.addPath(
            pathData = f_2.d(upperPath, 13.0f, 8.0f),
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        ).build()
        return __9mp!!
    }

/**
 * Null until the first read of _9mp; the getter's null check alone decides whether to build.
 */
private var __9mp: ImageVector? = null
