/*
 * Computes where a toolbar should sit after a touch on a card. It turns the toolbar flag on if the
 * toolbar is not yet visible and maps the card bounds to screen space with the view model's
 * transformation. It then keeps the touch x, adjusts the touch y against the mapped top edge and a
 * minimum margin, and writes both to their states.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.resources.Card;

import com.dalneren.utils.MotionEvent;
import com.dalneren.utils.Rect;
import com.dalneren.utils.pdf.Transformation;
import com.dalneren.utils.view.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TouchRectUpdater implements Function0 {
    public final Mind viewModel;
    public final MotionEvent touchEvent;
    public final Card pageState;
    public final MutableState<Boolean> visibleState;
    public final MutableState<Boolean> toolbarState;
    public final MutableState<Float> touchXState;
    public final MutableState<Float> touchYState;

    public TouchRectUpdater(MotionEvent touchEvent, Card pageState, Mind viewModel, MutableState<Boolean> visibleState, MutableState<Boolean> toolbarState, MutableState<Float> touchXState, MutableState<Float> touchYState) {
        this.viewModel = viewModel;
        this.touchEvent = touchEvent;
        this.pageState = pageState;
        this.visibleState = visibleState;
        this.toolbarState = toolbarState;
        this.touchXState = touchXState;
        this.touchYState = touchYState;
    }

    @Override
    public final Object invoke() {
        Rect rect = CanvasScreenKt.defaultRect;
        if (!this.visibleState.getValue().booleanValue()) {
            CanvasScreenKt.setToolbarState(this.toolbarState, true);
        }
        MotionEvent motionEvent = this.touchEvent;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        Card card = this.pageState;
        Rect bounds = card.getBounds();
        // map the card bounds to view coordinates
        float left = bounds.getLeft();
        Mind mind = this.viewModel;
        Transformation transformation = mind.getTransformation();
        // Each edge maps as scale times coordinate minus offset; with scaleX 2 and offsetX 100, a
        // left edge at 300 lands at 500.
        float screenLeft = transformation.getScaleX() * left - transformation.getOffsetX();
        float top = bounds.getTop();
        Transformation transformation1 = mind.getTransformation();
        float screenTop = transformation1.getScaleY() * top - transformation1.getOffsetY();
        float right = bounds.getRight();
        Transformation transformation2 = mind.getTransformation();
        float screenRight = transformation2.getScaleX() * right - transformation2.getOffsetX();
        float bottom = bounds.getBottom();
        Transformation transformation3 = mind.getTransformation();
        // The mapped values are written back through set on the Rect returned by getBounds, and
        // the checks below read that mapped rectangle.
        bounds.set(screenLeft, screenTop, screenRight, transformation3.getScaleY() * bottom - transformation3.getOffsetY());
        float iconPx = ThemeKt.getPx_0680j_4(ThemeKt.getDefaultUITheme().getIconSize_D9Ej5fM());
        // place the point above the card, but not too close to the top edge
        if (bounds.getTop() - y < 4 * iconPx) {
            y = bounds.getTop() - iconPx;
        }
        float minY = iconPx * 2;
        // The floor of two icon sizes is applied last, so with a top edge at 100, y goes from 52
        // up to 96.
        if (y < minY) {
            y = minY;
        }
        this.touchXState.setValue(Float.valueOf(x));
        this.touchYState.setValue(Float.valueOf(y));
        return Unit.INSTANCE;
    }
}
