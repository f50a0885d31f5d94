/*
 * Check-box handler that stores the checked value and sets every captured card's round flag to it.
 * It then marks the loading state and repaints the editor over the union of the cards' bounds.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.resources.Card;

import com.dalneren.utils.Rect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectAllHandler implements Function1 {
  public final List cards;
  public final Mind editor;
  public final MutableState checkedState;
  public final MutableState loadingState;

  public SelectAllHandler(Mind editor, MutableState checkedState, MutableState loadingState, List cards) {
    this.cards = cards;
    this.editor = editor;
    this.checkedState = checkedState;
    this.loadingState = loadingState;
  }

  @Override
  public final Object invoke(Object isChecked) {
    // Unboxes the argument. A null or non-Boolean argument throws here, before any state changes.
    boolean checked = ((Boolean)isChecked).booleanValue();
    this.checkedState.setValue((Boolean)isChecked);

    Rect boundsUpdated = new Rect();

    // With an empty card list, no card is changed and the Rect passed to updateView has not been
    // widened by any bounds.
    for (Card card : (List<Card>) this.cards) {
      card.setRound(checked);
      boundsUpdated.union(card.getBounds());
    }

    CardStateUtils.setFlag(this.loadingState, true);
    Mind.updateView$default(this.editor, true, boundsUpdated, null, 4);
    return Unit.INSTANCE;
  }
}
