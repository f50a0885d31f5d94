/*
 * A callback that inverts the captured book item's local-only flag through the shared
 * MindFileManager instance.
 */
package app.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.BookItem;
import menu.MindFileManager;

public final class ToggleEntryFlagAction implements Function0 {
    public final BookItem $entry;

    public ToggleEntryFlagAction(BookItem bookItem) {
        this.$entry = bookItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MindFileManager manager;
        manager = MindFileManager.instance.get();
        BookItem bookItem = this.$entry;
        // fLocalOnly is read when invoke runs, not when the action is built.
        manager.setLocalOnly(bookItem, !bookItem.fLocalOnly);
        return Unit.INSTANCE;
    }
}
