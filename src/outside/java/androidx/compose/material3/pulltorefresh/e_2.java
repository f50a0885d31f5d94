/*
 * Holds the measured indicator placeable, refresh state, a refreshing-or-dragging flag, container
 * height, indicator size and shape, and acts as a placement block. When invoked with a
 * Placeable.PlacementScope, it forwards all the captured values plus that scope to
 * PullToRefreshDefaults.d and returns that call's result.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class e_2 implements Function1 {
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final boolean isRefreshingOrDragging;
    public final float containerHeight;
    public final float indicatorSize;
    public final Shape shape;

    public e_2(Placeable placeable, PullToRefreshState state, boolean isRefreshingOrDragging, float containerHeight,
            float indicatorSize, Shape shape) {
        this.placeable = placeable;
        this.state = state;
        this.isRefreshingOrDragging = isRefreshingOrDragging;
        this.containerHeight = containerHeight;
        this.indicatorSize = indicatorSize;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object value) {
        Shape shape = this.shape;
        // Any argument that is not a PlacementScope fails here with ClassCastException.
        Placeable.PlacementScope scope = (Placeable.PlacementScope) value;
        return PullToRefreshDefaults.d(placeable, state, isRefreshingOrDragging, containerHeight, indicatorSize, shape,
                scope);
    }
}
