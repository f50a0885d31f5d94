package app.mindmap.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.BookItem;

/**
 * Runs the action of kind 0 (open a book in the map); the two fields are cast for that kind, and
 * any other kind returns Unit.
 */
public final class UiDispatchAction implements Function0 {
    public final int kind;

    public final Object settingNoBorder;

    public final Object payload;

    public UiDispatchAction(int kind, Object settingNoBorder, Object payload) {
        this.kind = kind;
        this.settingNoBorder = settingNoBorder;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Mind mind = (Mind) this.settingNoBorder;
                BookItem it = (BookItem) this.payload;

                // The reset runs only when this flag is set, and always before the book is opened,
                // so the new book starts from the reset state.
                if (mind.operatorFlags.settingNoBorder.value) {
                    mind.resetState();
                }

                mind.openBook(it);
                // Refresh comes after openBook so it sees the newly opened book.
                Mind.refresh(mind, false, null, null, 6);
                return Unit.INSTANCE;
            }
            default: {
                // The other kinds called minified lambdas that neither the served material
                // libraries nor WriteBlockStore declare; no caller builds them.
                return Unit.INSTANCE;
            }
        }
    }
}
