/*
 * Color handler for the selected link. It stores the chosen color index on the link and in the
 * index state, then repaints only the link's bounds.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.resources.CardLink;

import com.dalneren.utils.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionChangeHandler implements Function1 {
  public final MutableState selectionState;
  public final MutableState indexState;
  public final Mind editor;

  public SelectionChangeHandler(Mind editor, MutableState selectionState, MutableState indexState) {
    this.selectionState = selectionState;
    this.indexState = indexState;
    this.editor = editor;
  }

  @Override
  public final Object invoke(Object colorIndex) {
    int index = ((Number)colorIndex).intValue();
    // The selection is read twice, before and after the index state is written. When it is null,
    // the color change and repaint are skipped, but the index state is still updated.
    CardLink link = (CardLink) this.selectionState.getValue();
    if (link != null) {
      link.setColor(index);
    }

    this.indexState.setValue(index);
    CardLink lineLink = (CardLink) this.selectionState.getValue();
    if (lineLink != null) {
      Rect rect = lineLink.getBounds();
      this.editor.updateView(false, rect, null);
    }
    return Unit.INSTANCE;
  }
}
