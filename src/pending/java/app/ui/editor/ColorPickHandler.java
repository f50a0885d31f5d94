/*
 * Applies a color chosen in a picker to a card. colorIndexState picks the target: 0 writes the sub
 * color and any other value writes the main color. Then the card is marked cached, its bounds are
 * redrawn, and dialogState is set true.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorPickHandler implements Function1 {
    public final MutableState<Integer> colorIndexState;
    public final MutableState colorState;
    public final MutableState<Boolean> dialogState;
    public final Card pageState;
    public final Mind viewModel;

    public ColorPickHandler(Mind viewModel, MutableState<Integer> colorIndexState, MutableState colorState, MutableState<Boolean> dialogState, Card pageState) {
        this.pageState = pageState;
        this.viewModel = viewModel;
        this.colorIndexState = colorIndexState;
        this.colorState = colorState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj) {
        int colorInt = (Integer) obj;
        int colorIndex = this.colorIndexState.getValue().intValue();
        final Card pageState = this.pageState;
        Mind viewModel = this.viewModel;
        MutableState mutableState = this.colorState;
        // the picked color is stored fully opaque
        if (colorIndex == 0) {
            // The assignment happens inside the argument, so the card field and colorState get the
            // same value; 0x00336699 becomes 0xFF336699 in both.
            ColorPickerKt.setColorValue(mutableState, pageState.subColor = colorInt | (-16777216));
            // Only the sub color branch sets subCustomColor; picking the main color leaves that
            // flag as it was.
            pageState.subCustomColor = true;
            pageState.cached = true;
            Mind.redraw(viewModel, false, pageState.getBounds(), null, 4);
        } else {
            ColorPickerKt.setColorValue(mutableState, pageState.color = colorInt | (-16777216));
            pageState.cached = true;
            Mind.redraw(viewModel, false, pageState.getBounds(), null, 4);
        }
        this.dialogState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
