/*
 * Composable callback that reruns the card background type item with the captured alignment,
 * minimum value, modifier and content. Each call takes the Composer from its first argument and
 * passes the stored changed mask with its lowest bit set by updateChangedFlags. The OR builds a
 * new value, so the stored field stays as constructed.
 */
package app.cardstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.resources.CardAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {
  public final CardAlignment alignment;
  public final float minValue;
  public final Modifier modifier;
  public final Function0 content;
  public final int changed;

  public SliderComposable(CardAlignment alignment, float minValue, Modifier modifier, Function0 content, int changed) {
    this.alignment = alignment;
    this.minValue = minValue;
    this.modifier = modifier;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    CardBackgroundTypeItemKt.CardBackgroundTypeItem(this.alignment, this.minValue, this.modifier, this.content, composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
