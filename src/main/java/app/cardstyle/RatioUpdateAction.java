/*
 * Writes a fixed width and height into their states. It also stores width divided by height as the
 * aspect ratio, but only when that quotient is usable.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatioUpdateAction implements Function0 {
  public final int width;
  public final int height;
  public final MutableState widthState;
  public final MutableState heightState;
  public final MutableState ratioState;

  public RatioUpdateAction(int width, int height, MutableState widthState, MutableState heightState, MutableState ratioState) {
    this.width = width;
    this.height = height;
    this.widthState = widthState;
    this.heightState = heightState;
    this.ratioState = ratioState;
  }

  @Override
  public final Object invoke() {
    int width = this.width;
    this.widthState.setValue(width);
    int height = this.height;
    this.heightState.setValue(height);
    // This is float division, so a height of 0 gives Infinity (NaN for 0/0) and a negative operand
    // gives a negative ratio. For example, 300 by 200 stores 1.5, while 300 by 0 leaves the ratio
    // state unchanged.
    float ratio = (float)width / height;
    // Only a finite, non-negative ratio is stored
    if (ratio >= 0.0F && Math.abs(ratio) <= Float.MAX_VALUE && !Float.isNaN(ratio)) {
      this.ratioState.setValue(ratio);
    }
    return Unit.INSTANCE;
  }
}
