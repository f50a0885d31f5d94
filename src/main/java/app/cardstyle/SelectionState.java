/*
 * Immutable pair of a card entry and a search result, either of which may be null. The no-argument
 * constructor creates one with both null.
 */
package app.cardstyle;

import app.search.CardEntry;
import app.search.SearchCardResult;

public final class SelectionState {
  public final CardEntry item;
  public final SearchCardResult config;

  public SelectionState() {
    this((CardEntry)null, (SearchCardResult)null);
  }

  public SelectionState(CardEntry item, SearchCardResult config) {
    this.item = item;
    this.config = config;
  }
}
