/*
 * Pairs a double-to-double color-space function, which defers to ColorSpaces.c, with static
 * helpers that draw segments on a caller's PathBuilder, set a matrix translation from a
 * Transformation, and run composable content before ending a composer node. Each path helper
 * extends the builder it is given, so relative segments start from that builder's current point.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.dalneren.utils.canvas.MatrixKt;
import com.dalneren.utils.pdf.Transformation;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ColorSpaceDoubleFunction implements DoubleFunction {
    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        return ColorSpaces.c(d);
    }

    public static float setTranslateAndGetScaleX(Transformation transformation, float[] matrix, float f) {
        // The x translation comes from the caller's f and y from the transformation's offset; the
        // matrix changes in place before the scale is read.
        MatrixKt.setTranslate_3XD1CNM(matrix, f, transformation.getOffsetY());
        return transformation.getScaleX();
    }

    public static List buildHorizontalVerticalPath(PathBuilder pathBuilder, float f, float f2) {
        // From current point (10, 20) with f = 5 and f2 = 40, this draws to (15, 20), then to (15,
        // 40), then closes back to the subpath start.
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void buildLinePath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
    }

    public static void buildSquarePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        // Only the third edge is relative and the others are absolute, so the result is a square
        // only when the caller's values make it one.
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }

    public static boolean invokeAndEndNode(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, i);
        // endNode has to match a node opened before this call; running function2 first keeps its
        // emitted content inside that node.
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static void buildVerticalLinePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        // Leaves the subpath open and returns nothing, unlike the helpers above that close it.
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }
}
