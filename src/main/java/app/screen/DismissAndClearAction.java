package app.screen;

import androidx.compose.runtime.MutableState;

import app.search.CardEntry;
import app.search.SearchCardResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 hides the search and clears the query and the results. Any other variant passes the
 * card entry's book and the result card's id to the callback (CardClickHandler).
 */
public final class DismissAndClearAction implements Function0 {
    public final int variant;
    public final Object $onDismiss;
    public final Object $searchQuery;
    public final Object $searchResults;

    public DismissAndClearAction(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.$onDismiss = obj;
        this.$searchQuery = obj2;
        this.$searchResults = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The search is hidden before the query and results are cleared to null.
                BookCache.setFlag((MutableState) this.$onDismiss, false);
                ((MutableState) this.$searchQuery).setValue(null);
                MutableState mutableState = (MutableState) this.$searchResults;
                mutableState.setValue(null);
                return Unit.INSTANCE;
            default:
                ((Function2) this.$onDismiss).invoke(((CardEntry) this.$searchQuery).getBook(), ((SearchCardResult) this.$searchResults).getCard().getId());
                return Unit.INSTANCE;
        }
    }
}
