/*
 * Places a hover point from a touch: the card's bounds are mapped through the editor's current
 * transformation, y is pushed above the card's top edge and away from the top, and the result is
 * written to state holders while hover is shown and the drag flag is cleared.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import com.dalneren.utils.MotionEvent;
import com.dalneren.utils.Rect;
import com.dalneren.utils.pdf.Transformation;
import com.dalneren.utils.view.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mindmap.ui.Mind;
import app.resources.Card;

public final class TouchDownAction implements Function0 {
    public final MotionEvent event;
    public final Card pageModel;
    public final Mind editor;
    public final MutableState touchX;
    public final MutableState touchY;
    public final MutableState hoverVisible;
    public final MutableState dragActive;

    public TouchDownAction(MotionEvent event, Card pageModel, Mind editor, MutableState touchX, MutableState touchY, MutableState hoverVisible, MutableState dragActive) {
        this.event = event;
        this.pageModel = pageModel;
        this.editor = editor;
        this.touchX = touchX;
        this.touchY = touchY;
        this.hoverVisible = hoverVisible;
        this.dragActive = dragActive;
    }

    @Override
    public final Object invoke() {
        MotionEvent motionEvent = this.event;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // The converted edges are written back with bounds.set into the Rect that getBounds
        // returned.
        Rect bounds = this.pageModel.getBounds();
        // Convert the card bounds to screen coordinates
        float left = bounds.getLeft();
        Transformation transformation = this.editor.currentTransformation();
        // Each edge maps as scale times value minus offset, so scale 2, offset 100 and left 80
        // give 60; TransformOffsetAction applies the inverse.
        float screenLeft = transformation.getScaleX() * left - transformation.getOffsetX();
        float top = bounds.getTop();
        Transformation transformation1 = this.editor.currentTransformation();
        float screenTop = transformation1.getScaleY() * top - transformation1.getOffsetY();
        float right = bounds.getRight();
        Transformation transformation2 = this.editor.currentTransformation();
        float screenRight = transformation2.getScaleX() * right - transformation2.getOffsetX();
        float bottom = bounds.getBottom();
        Transformation transformation3 = this.editor.currentTransformation();
        bounds.set(screenLeft, screenTop, screenRight, transformation3.getScaleY() * bottom - transformation3.getOffsetY());
        // One icon size in pixels; both y limits below are multiples of it.
        float intrinsicPixels = ThemeKt.getPx_0680j_4(ThemeKt.getDefaultUITheme().getIconSize_D9Ej5fM());
        // Keep y clear of the card's top edge and at least two icon sizes from the top
        if (bounds.getTop() - y < 4 * intrinsicPixels) {
            // This branch also fires whenever the touch is at or below the top edge, since the
            // difference is then zero or negative. With icon 24, top 300 and y 250 give 50 < 96,
            // so y becomes 276.
            y = bounds.getTop() - intrinsicPixels;
        }
        // Applied after the edge rule, so it wins: top 30 and y 10 first give 6, then 48.
        if (y < (2 * intrinsicPixels)) {
            y = 2 * intrinsicPixels;
        }
        this.touchX.setValue(Float.valueOf(x));
        this.touchY.setValue(Float.valueOf(y));
        CanvasScreenKt.setHoverVisible(this.hoverVisible, true);
        CanvasScreenKt.setDragActive(this.dragActive, false);
        return Unit.INSTANCE;
    }
}
