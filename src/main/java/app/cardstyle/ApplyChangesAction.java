/*
 * Sets the shared outline kind to Line, applies it to every captured card, and redraws the editor
 * over the area those cards cover. The kind state is written before the loop, so each card reads
 * back the value just stored. The bounds rectangle grows with each card and is passed to the view
 * update, so the repaint is limited to that region.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.mindmap.ui.Mind;
import app.mindmap.ui.MindMap;
import app.resources.Card;
import app.resources.CardKind;

import com.dalneren.utils.Rect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyChangesAction implements Function0 {
  public final List cards;
  public final Mind editor;
  public final MutableState kindState;
  public final State selectedCardState;
  public final MutableState changedState;

  public ApplyChangesAction(List cards, Mind editor, MutableState kindState, State selectedCardState, MutableState changedState) {
    this.cards = cards;
    this.editor = editor;
    this.kindState = kindState;
    this.selectedCardState = selectedCardState;
    this.changedState = changedState;
  }

  @Override
  public final Object invoke() {
    // Collects the union of the bounds of every card, taken both before and after the page
    // refresh.
    Rect boundsUpdated = new Rect();
    CardKind kind = CardKind.Line;
    MutableState kindState = this.kindState;
    kindState.setValue(kind);

    for (Card card : (Iterable<Card>) this.cards) {
      card.setOutline((CardKind) kindState.getValue());
      boundsUpdated.union(card.getBounds());
    }

    Mind editor = this.editor;
    MindMap map = editor.getPages().getMindMap();
    Card selected = (Card) this.selectedCardState.getValue();
    map.refreshFirstPage();

    // Bounds are merged again after refreshFirstPage, so the repaint area covers each card's
    // bounds from before and after the refresh.
    for (Card card : (Iterable<Card>) this.cards) {
      boundsUpdated.union(card.getBounds());
    }

    CardStateUtils.setFlag(this.changedState, true);
    editor.cardOps.refresh();
    Mind.updateView$default(editor, true, boundsUpdated, null, 4);
    return Unit.INSTANCE;
  }
}
