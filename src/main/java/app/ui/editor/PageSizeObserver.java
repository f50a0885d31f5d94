/*
 * Reacts to a measured page size by splitting the packed width and height. The width always goes
 * to pageWidthPx. When the width differs from the one last recorded on the CardItem, it is
 * recorded there, and a relayout at scale 1.0 runs if the view is zoomed in. The height always
 * goes to DeviceInfo.setDp together with widthDpState.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import app.dialog.CardItem;
import app.resources.Card;

import com.dalneren.utils.UtilsKtKt;
import com.dalneren.utils.view.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSizeObserver implements Function1 {
    public final MutableState heightPxState;
    public final MutableState layoutState;
    public final MutableState offsetState;
    public final Card pageState;
    public final MutableState<Float> pageWidthPx;
    public final MutableState scrollState;
    public final CardItem viewState;
    public final MutableState<Dp> widthDpState;
    public final MutableState<Float> zoomState;

    public PageSizeObserver(CardItem viewState, MutableState<Float> pageWidthPx, MutableState<Float> zoomState, Card pageState, MutableState<Dp> widthDpState, MutableState heightPxState, MutableState offsetState, MutableState scrollState, MutableState layoutState) {
        this.viewState = viewState;
        this.pageWidthPx = pageWidthPx;
        this.zoomState = zoomState;
        this.pageState = pageState;
        this.widthDpState = widthDpState;
        this.heightPxState = heightPxState;
        this.offsetState = offsetState;
        this.scrollState = scrollState;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke(Object obj) {
        long packedValue = ((IntSize) obj).getPackedValue();
        // IntSize keeps the width in the upper 32 bits and the height in the lower 32 bits. An
        // 800x600 size gives a width of 800 here and a height of 600 at the setDp call.
        int width = (int) (packedValue >> 32);
        MutableState<Float> mutableState = this.pageWidthPx;
        CardItem cardItem = this.viewState;
        float previousWidth = cardItem.viewWidth;
        mutableState.setValue((float) width);
        if (!UtilsKtKt.isValueEqual((float) width, previousWidth)) {
            cardItem.viewWidth = (int) (packedValue >> 32);
            float zoom = ((Number) this.zoomState.getValue()).floatValue();
            // The relayout runs only when zoom is above 1.0 and the new width exceeds one pixel. A
            // width change from 720 to 800 at zoom 1.5 relays out the page, while the same change
            // at zoom 1.0 only stores 800.
            if (zoom > 1.0f && cardItem.viewWidth > 1.0f) {
                DeviceInfo.layoutPage(cardItem, this.pageState, 1.0f, this.heightPxState, this.offsetState, this.scrollState, this.layoutState);
            }
        }
        DeviceInfo.setDp(this.widthDpState, (float) ((int) (packedValue & 0xFFFFFFFFL)));
        return Unit.INSTANCE;
    }
}
