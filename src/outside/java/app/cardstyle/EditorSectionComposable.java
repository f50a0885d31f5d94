/*
 * Composable callback that reruns the search result list for one section. It uses the editor,
 * title, section, modifier and per-item content captured at construction. When invoked with a
 * Composer, it forwards all of these plus the stored changed mask, whose lowest bit is set through
 * updateChangedFlags, and returns Unit.
 */
package app.cardstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.mindmap.ui.Mind;
import app.search.CardSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditorSectionComposable implements Function2 {
  public final Mind editor;
  public final String title;
  public final CardSection section;
  public final Modifier modifier;
  public final Function2 itemContent;
  public final int changed;

  public EditorSectionComposable(Mind editor, String title, CardSection section, Modifier modifier, Function2 itemContent, int changed) {
    this.editor = editor;
    this.title = title;
    this.section = section;
    this.modifier = modifier;
    this.itemContent = itemContent;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    SearchResultView.SearchResultList(this.editor, this.title, this.section, this.modifier, this.itemContent, composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
