/*
 * Composable callback that reruns the video preview for the captured label string. It passes on
 * the Composer it is given and the stored changed mask, with the mask's lowest bit set by
 * updateChangedFlags.
 */
package app.cardstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
  public final String label;

  public final int changed;

  public LabelComposable(String label, int changed) {
    this.label = label;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    QADialogKt.httpVideoPreview(this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
