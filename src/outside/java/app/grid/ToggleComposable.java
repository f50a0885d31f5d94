/*
 * Composable callback that renders a toggle grid item again. It captures the item, value, outer
 * and content modifiers, enabled flag, index and four-argument content. Each call passes these,
 * the Composer, and the stored changed mask with its lowest bit set by updateChangedFlags to the
 * toggle renderer, then returns Unit.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ToggleComposable implements Function2 {
  public final ListItem item;

  public final Object value;

  public final Modifier modifier;

  public final Modifier contentModifier;

  public final boolean enabled;

  /**
   * This is a boxed Integer, so it may be null.
   */
  public final Integer index;

  public final Function4 content;

  public final int changed;

  public ToggleComposable(ListItem item, Object value, Modifier modifier, Modifier contentModifier, boolean enabled, Integer index, Function4 content, int changed) {
    this.item = item;
    this.value = value;
    this.modifier = modifier;
    this.contentModifier = contentModifier;
    this.enabled = enabled;
    this.index = index;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    GridItemContent.renderToggle(this.item, this.value, this.modifier, this.contentModifier, this.enabled, this.index, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
