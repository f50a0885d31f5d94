/*
 * Undoes card style edits by putting the saved style snapshot's maps back on the current page. It
 * then looks up each captured card on that page again by id and makes the cards found the editor's
 * card list. The captured Card objects are not reused directly, because after setMaps the page's
 * cards for those ids are the ones to use. Afterwards it refreshes the map and view, clears the
 * selected and temp flags, flips two toggle states, and stores a count computed from stateH and
 * the result state.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.mindmap.ui.MapPage;
import app.mindmap.ui.Mind;
import app.resources.Card;
import app.style.StyleSnapshot;

import com.dalneren.utils.XLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestoreCardStyleAction implements Function0 {
  public final Mind editor;
  public final List cards;
  public final MutableState styleState;
  public final MutableState selectedState;
  public final MutableState tempState;
  public final MutableState toggleA;
  public final MutableState toggleB;
  public final MutableState stateH;
  public final State resultState;
  public final MutableState countState;

  public RestoreCardStyleAction(Mind editor, List cards, MutableState styleState, MutableState selectedState, MutableState tempState, MutableState toggleA, MutableState toggleB, MutableState stateH, State resultState, MutableState countState) {
    this.editor = editor;
    this.cards = cards;
    this.styleState = styleState;
    this.selectedState = selectedState;
    this.tempState = tempState;
    this.toggleA = toggleA;
    this.toggleB = toggleB;
    this.stateH = stateH;
    this.resultState = resultState;
    this.countState = countState;
  }

  @Override
  public final Object invoke() {
    XLog.Companion.dbg("restore card style");
    Mind editor = this.editor;
    MapPage currentPage = editor.getCurrentPage();
    // With no current page, the maps are not restored and every lookup below is skipped, so the
    // editor's card list is set to an empty list.
    if (currentPage != null) {
      currentPage.setMaps(((StyleSnapshot) this.styleState.getValue()).maps);
    }

    ArrayList<Card> restored = new ArrayList<>();
    for (Card card : (List<Card>) this.cards) {
      MapPage page = editor.getCurrentPage();
      if (page != null) {
        Card found = page.findCard(card.getCardId());
        // Ids that are no longer on the page are dropped, so the restored list can be shorter than
        // the captured one.
        if (found != null) {
          restored.add(found);
        }
      }
    }

    CardStateUtils.setFlag(this.selectedState, false);
    editor.cardOps.setCards(restored);
    editor.getPages().getMindMap().refreshFirstPage();
    Mind.updateView$default(editor, true, null, null, 6);
    this.tempState.setValue(Boolean.FALSE);
    // Flipping these booleans, rather than setting them, gives each toggle a new value on every
    // restore.
    this.toggleA.setValue(!(Boolean) this.toggleA.getValue());
    this.toggleB.setValue(!(Boolean) this.toggleB.getValue());
    int count = CardStateUtils.computeCount(this.stateH, this.resultState);
    CardStateUtils.setCount(this.countState, count);
    return Unit.INSTANCE;
  }
}
