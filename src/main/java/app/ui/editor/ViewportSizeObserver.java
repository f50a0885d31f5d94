/*
 * Handles a measured viewport size. It stores the width and height in pixel states and copies the
 * width onto the CardItem. While no list scroll is running, it also asks DeviceInfo.layoutPage to
 * lay the page out again at scale 1.0.
 */
package app.ui.editor;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import app.dialog.CardItem;
import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewportSizeObserver implements Function1 {
    public final LazyListState listState;
    public final MutableState layoutState;
    public final MutableState offsetState;
    public final Card pageState;
    public final MutableState scaleState;
    public final MutableState scrollState;
    public final CardItem viewState;
    public final MutableState<Float> widthPx;
    public final MutableState<Float> heightPx;

    public ViewportSizeObserver(CardItem viewState, LazyListState listState, MutableState<Float> widthPx, MutableState<Float> heightPx, Card pageState, MutableState scaleState, MutableState offsetState, MutableState scrollState, MutableState layoutState) {
        this.viewState = viewState;
        this.listState = listState;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.pageState = pageState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
        this.scrollState = scrollState;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke(Object obj) {
        long packedValue = ((IntSize) obj).getPackedValue();
        // The width comes from the upper 32 bits and the height from the lower 32 bits of the
        // packed IntSize, so 1080x1920 sets widthPx to 1080 and heightPx to 1920.
        this.widthPx.setValue(Float.valueOf((int) (packedValue >> 32)));
        this.heightPx.setValue(Float.valueOf((int) (packedValue & 4294967295L)));
        this.viewState.viewWidth = this.widthPx.getValue().floatValue();
        // A size that arrives during a scroll still updates both states and viewWidth but triggers
        // no relayout.
        if (!this.listState.isScrollInProgress()) {
            DeviceInfo.layoutPage(this.viewState, this.pageState, 1.0f, this.scaleState, this.offsetState, this.scrollState, this.layoutState);
        }
        return Unit.INSTANCE;
    }
}
