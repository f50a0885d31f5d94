/*
 * A callback that inverts the captured book item's local-only flag through the shared
 * MindFileManager instance, then hides the menu through BookCache.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.BookItem;
import menu.MindFileManager;

public final class ToggleAndHideAction implements Function0 {
    public final BookItem $entry;
    public final MutableState<Boolean> $showMenuState$delegate;

    public ToggleAndHideAction(MutableState<Boolean> mutableState, BookItem bookItem) {
        this.$entry = bookItem;
        this.$showMenuState$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MindFileManager manager;
        manager = MindFileManager.instance.get();
        BookItem bookItem = this.$entry;
        // The new value is read from fLocalOnly when the callback runs, not at construction. The
        // menu is hidden only after setLocalOnly returns, so if that call throws the menu stays
        // open.
        manager.setLocalOnly(bookItem, !bookItem.fLocalOnly);
        BookCache.setShowMenuState(this.$showMenuState$delegate, false);
        return Unit.INSTANCE;
    }
}
