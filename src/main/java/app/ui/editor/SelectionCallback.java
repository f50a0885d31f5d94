/*
 * Picks one of two callbacks, always invoking it with true, based on pageState and on whether the
 * editor's selection holds any cards.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function0 {
    public final Mind editor;
    public final Function1 onNonEmpty;
    public final Function1 onEmpty;
    public final MutableState pageState;

    public SelectionCallback(Mind editor, Function1 onNonEmpty, Function1 onEmpty, MutableState pageState) {
        this.editor = editor;
        this.onNonEmpty = onNonEmpty;
        this.onEmpty = onEmpty;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        // onEmpty runs if pageState is null or cards are selected; onNonEmpty runs only when
        // pageState has a value and nothing is selected. A null pageState skips the selection
        // query.
        if (this.pageState.getValue() == null || !this.editor.getSelection().getAllCards().isEmpty()) {
            this.onEmpty.invoke(true);
            return Unit.INSTANCE;
        }
        this.onNonEmpty.invoke(true);
        return Unit.INSTANCE;
    }
}
