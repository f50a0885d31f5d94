/*
 * Restores a captured width and height into their two states when invoked, writing the width
 * first. Unlike the ratio action, it touches no aspect-ratio state.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSizeAction implements Function0 {
  public final int width;
  public final int height;
  public final MutableState widthState;
  public final MutableState heightState;

  public ResetSizeAction(int width, int height, MutableState widthState, MutableState heightState) {
    this.width = width;
    this.height = height;
    this.widthState = widthState;
    this.heightState = heightState;
  }

  @Override
  public final Object invoke() {
    int width = this.width;
    this.widthState.setValue(width);
    int height = this.height;
    this.heightState.setValue(height);
    return Unit.INSTANCE;
  }
}
