/*
 * Toolbar action that toggles strikethrough in a rich text editor and does nothing unless the
 * permission check passes. It first syncs the rich state's selection with the text state. It then
 * toggles a strikethrough span over the selected range, or, when the selection is collapsed,
 * toggles the current style.
 */
package app.cardstyle;

import com.mohamedrejeb.richeditor.model.RichTextState;

import com.dalneren.utils.text.HtmlKt;
import com.dalneren.utils.text.SpanType;
import com.dalneren.utils.view.TextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStrikethroughAction implements Function0 {
  public final RichTextState richState;
  public final TextState textState;

  public ToggleStrikethroughAction(RichTextState richState, TextState textState) {
    this.richState = richState;
    this.textState = textState;
  }

  @Override
  public final Object invoke() {
    if (!PermissionChecker.isGranted()) {
      return Unit.INSTANCE;
    } else {
      RichTextState richState = this.richState;
      TextState textState = this.textState;
      // The sync must come first, because the collapsed-selection test below reads the rich
      // state's selection.
      HtmlKt.updateRichStateSelection(richState, textState);
      if (RichTextToolbarPartsKt.isSelectionCollapsed(richState)) {
        // No selection: toggle the style used for upcoming input
        HtmlKt.toggleSpanStyleCurrent(richState, textState, RichTextToolbarPartsKt.lineThroughStyle());
        return Unit.INSTANCE;
      } else {
        HtmlKt.toggleSpan(richState, textState, SpanType.Strikethrough, Boolean.TRUE);
        return Unit.INSTANCE;
      }
    }
  }
}
