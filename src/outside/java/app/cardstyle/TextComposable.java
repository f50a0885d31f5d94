/*
 * Composable callback that reruns the selectable message text with the captured string and size.
 * It forwards the Composer and the stored changed mask, with the mask's lowest bit set by
 * updateChangedFlags.
 */
package app.cardstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
  public final String text;

  public final long size;

  public final int changed;

  public TextComposable(String text, long size, int changed) {
    this.text = text;
    this.size = size;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    QADialogKt.selectableMessageText(this.text, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
