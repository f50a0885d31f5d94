/*
 * A callback that switches the bookshelf name sort between ascending and descending, then asks
 * BookCache.applySort to re-sort using the states it captured and the new filter.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NameSortToggleAction implements Function0 {
    public final MutableState $entries$delegate;
    public final MutableState<BookshelfFilter> $nameSort$delegate;
    public final MutableState $query$delegate;
    public final MutableState $selection$delegate;

    public NameSortToggleAction(MutableState<BookshelfFilter> mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$nameSort$delegate = mutableState;
        this.$entries$delegate = mutableState2;
        this.$query$delegate = mutableState3;
        this.$selection$delegate = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BookshelfFilter bookshelfFilter;
        MutableState<BookshelfFilter> mutableState = this.$nameSort$delegate;
        BookshelfFilter value = mutableState.getValue();
        BookshelfFilter bookshelfFilter2 = BookshelfFilter.NameAsc;
        // Any value other than NameAsc becomes NameAsc. For example, NameDesc or a filter that
        // isn't by name both become NameAsc, so the first press from another sort gives ascending
        // order.
        if (value == bookshelfFilter2) {
            bookshelfFilter = BookshelfFilter.NameDesc;
        } else {
            bookshelfFilter = bookshelfFilter2;
        }
        mutableState.setValue(bookshelfFilter);
        // The new filter is stored first, so reading the state here passes the flipped value to
        // applySort rather than the old one.
        BookCache.applySort(this.$nameSort$delegate, this.$entries$delegate, this.$query$delegate, this.$selection$delegate, this.$nameSort$delegate.getValue());
        return Unit.INSTANCE;
    }
}
