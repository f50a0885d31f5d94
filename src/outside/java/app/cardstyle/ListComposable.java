/*
 * Composable callback that reruns the card list for the captured editor, cards and action. Each
 * call passes on the Composer it receives and the stored changed mask, with the mask's lowest bit
 * set through updateChangedFlags, then returns Unit.
 */
package app.cardstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mindmap.ui.Mind;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
  public final Mind editor;
  public final List cards;
  public final Function0 action;
  public final int changed;

  public ListComposable(Mind editor, List cards, Function0 action, int changed) {
    this.editor = editor;
    this.cards = cards;
    this.action = action;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    CardStateUtils.cardList(this.editor, this.cards, this.action, composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
