/*
 * A callback that selects a book item. It hides the menu through BookCache, stores the item as the
 * selection and sets the focus trigger true. Next it calls j6.s_2.C with the richTextState field
 * and the item's name. Finally it schedules a FocusEntryAction on the UI thread, with a delay of
 * 50, passing the selection, both trigger states, the focus requester and the item.
 */
package app.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import com.dalneren.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.BookItem;

public final class SelectAndFocusAction implements Function0 {
    public final BookItem $entry;
    public final FocusRequester $focusRequester;
    public final j6.s_2 $richTextState;
    public final MutableState<Boolean> $showMenuState$delegate;
    public final MutableState<BookItem> $selection$delegate;
    public final MutableState<Boolean> $triggerFocus$delegate;
    public final MutableState<Boolean> $triggerScrollToText$delegate;

    /**
     * The argument order differs from the field order: item, richTextState, menu, selection, focus
     * trigger, focus requester, then scroll trigger.
     */
    public SelectAndFocusAction(BookItem bookItem, j6.s_2 richTextState, MutableState<Boolean> mutableState, MutableState<BookItem> mutableState2, MutableState<Boolean> mutableState3, FocusRequester focusRequester, MutableState<Boolean> mutableState4) {
        this.$entry = bookItem;
        this.$richTextState = richTextState;
        this.$showMenuState$delegate = mutableState;
        this.$selection$delegate = mutableState2;
        this.$triggerFocus$delegate = mutableState3;
        this.$focusRequester = focusRequester;
        this.$triggerScrollToText$delegate = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BookCache.setShowMenuState(this.$showMenuState$delegate, false);
        this.$selection$delegate.setValue(this.$entry);
        // The focus trigger is set before the delayed action is scheduled, so it already holds
        // true when that action runs.
        this.$triggerFocus$delegate.setValue(Boolean.TRUE);
        j6.s_2.C(this.$richTextState, this.$entry.getInfo().getName());
        // The delayed action receives the same state objects, so it reads the selection and
        // trigger values written above.
        Utils.Companion.runInUIThread(50L, new FocusEntryAction(this.$selection$delegate, this.$triggerScrollToText$delegate, this.$triggerFocus$delegate, this.$focusRequester, this.$entry));
        return Unit.INSTANCE;
    }
}
