/*
 * Composable callback that renders one grid item again within its lazy grid item scope. It uses
 * the captured item, key, modifier, start value and four-argument content. On each call it
 * forwards these with the Composer it receives and the stored changed mask, whose lowest bit
 * updateChangedFlags sets, and returns Unit.
 */
package app.grid;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GridItemComposable implements Function2 {
  public final LazyGridItemScope scope;
  public final ListItem item;
  public final Object key;
  public final Modifier modifier;
  public final Integer start;
  public final Function4 content;
  public final int changed;

  public GridItemComposable(LazyGridItemScope scope, ListItem item, Object key, Modifier modifier, Integer start, Function4 content, int changed) {
    this.scope = scope;
    this.item = item;
    this.key = key;
    this.modifier = modifier;
    this.start = start;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    GridItemContent.render(this.scope, this.item, this.key, this.modifier, this.start, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
