/*
 * One handler class with two behaviours, chosen by which constructor built it. The editor
 * constructor sets variant 0: the Boolean argument becomes the card's wrap flag and its state,
 * then the map is refreshed and the view redrawn. The dp-state constructor sets variant 1: the
 * argument is an IntSize, and its width, scaled by the card's ratio of scaled width to image
 * width, goes into the value state. The dp conversion of that value goes into the dp state.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import app.mindmap.ui.Mind;
import app.resources.Card;

import com.dalneren.utils.view.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleHandler implements Function1 {
  // 0: wrap-text toggle, otherwise: size change
  public final int variant;
  public final Card card;
  /**
   * Holds the editor in variant 0 and the dp state in variant 1; invoke casts it to match.
   */
  public final Object target;
  public final MutableState valueState;

  public ScaleHandler(Mind editor, MutableState valueState, Card card) {
    this.variant = 0;
    this.card = card;
    this.target = editor;
    this.valueState = valueState;
  }

  @Override
  public final Object invoke(Object newValue) {
    switch (this.variant) {
        case 0: {
            Mind editor = (Mind) this.target;
            Boolean wrap = (Boolean) newValue;
            boolean wrapText = wrap;
            this.card.textModel.setWrap(wrapText);
            this.valueState.setValue(wrap);
            editor.mapHolder.map.refreshFirstPage();
            Mind.updateView$default(editor, true, null, null, 6);
            return Unit.INSTANCE;
        }
        default: {
            MutableState dpState = (MutableState) this.target;
            // IntSize keeps the width in the upper 32 bits
            float widthScale = (int) (((IntSize) newValue).unbox_impl() >> 32);
            Card card = this.card;
            // For example, a width of 200 with imageWidth 400 and scaledWidth 300 stores 200 / 400
            // * 300 = 150.
            Float size = widthScale / card.imageWidth * card.scaledWidth;
            MutableState valueState = this.valueState;
            valueState.setValue(size);
            dpState.setValue(Dp.box_impl(ThemeKt.getPx2dp(((Number) valueState.getValue()).floatValue())));
            return Unit.INSTANCE;
        }
    }
  }

  public ScaleHandler(Card card, MutableState valueState, MutableState dpState) {
    this.variant = 1;
    this.card = card;
    this.valueState = valueState;
    this.target = dpState;
  }
}
