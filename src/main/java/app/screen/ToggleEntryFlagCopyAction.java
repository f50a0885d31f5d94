/*
 * A callback that inverts the captured book item's local-only flag through the MindFileManager
 * instance.
 */
package app.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.BookItem;
import menu.MindFileManager;

public final class ToggleEntryFlagCopyAction implements Function0 {
    public final BookItem $entry;

    public ToggleEntryFlagCopyAction(BookItem bookItem) {
        this.$entry = bookItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MindFileManager manager;
        manager = MindFileManager.instance.get();
        BookItem bookItem = this.$entry;
        // Unlike ToggleAndHideAction, this leaves the menu state untouched; the flag is read at
        // call time.
        manager.setLocalOnly(bookItem, !bookItem.fLocalOnly);
        return Unit.INSTANCE;
    }
}
