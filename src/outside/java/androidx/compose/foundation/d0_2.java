/*
 * Small static helpers that each perform a short, fixed sequence of path, vector, string or
 * PDF-dictionary calls. The path helpers build on one PathBuilder step by step, and c closes the
 * path and returns its node list.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfNumber;

import java.util.List;

public final class d0_2 {
    /**
     * Starts a new path at (x, y) and draws one relative segment. For example, a(0, 0, 2, 3) gives
     * a line from (0, 0) to (2, 3).
     */
    public static final PathBuilder a(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * Removes the element that sits offsetFromEnd places from the end and returns it. With size 5
     * and offset 2, index 3 is removed.
     */
    public static final Object b(MutableVector mutableVector, int offsetFromEnd) {
        return mutableVector.removeAt(mutableVector.getSize() - offsetFromEnd);
    }

    /**
     * Draws a vertical line to absolute y, then a horizontal line to absolute x, then closes back
     * to the subpath start.
     */
    public static final List c(PathBuilder pathBuilder, float y, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Appends the Dp's text form and then the suffix, in that order.
     */
    public static final void d(float dp, StringBuilder builder, String suffix) {
        builder.append(Dp.toString_impl(dp));
        builder.append(suffix);
    }

    /**
     * Moves dx relative to the current point, then goes to absolute y and absolute x, without
     * closing the path.
     */
    public static final void e(PathBuilder pathBuilder, float dx, float y, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Wraps the int in a PdfNumber so the dictionary receives a PDF object.
     */
    public static final void f(PdfDictionary dictionary, PdfName key, int value) {
        dictionary.put(key, new PdfNumber(value));
    }
}
