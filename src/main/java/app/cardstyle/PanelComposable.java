/*
 * Composable callback that reruns the link-line toolbar for the captured editor. Given a Composer,
 * it forwards the editor and the stored changed mask, with the mask's lowest bit set through
 * updateChangedFlags, and returns Unit.
 */
package app.cardstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mindmap.ui.Mind;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelComposable implements Function2 {
  public final Mind editor;
  public final int changed;

  public PanelComposable(Mind editor, int changed) {
    this.editor = editor;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    LinkLineToolbarKtKt.LinkLineToolbar(this.editor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
