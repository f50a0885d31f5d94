/*
 * Wraps one call to BoardMenuKt.shrinkCard as a no-argument callback: the constructor captures the
 * editor, card and two state holders, and each invoke passes them on with the constant 32 and
 * returns Unit.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mindmap.ui.Mind;
import app.resources.Card;

/**
 * Shrinks the card through shrinkCard; 32 (bit 0x20 set) toggles the fold alone, not the expand flag.
 */
public final class ClearSelectionAction implements Function0 {
    public final Card pageModel;
    public final Mind editor;
    public final MutableState selectedFlag;
    public final MutableState dialogFlag;

    /**
     * Arguments arrive editor-first, but invoke hands the card to shrinkCard first.
     */
    public ClearSelectionAction(Mind editor, MutableState selectedFlag, MutableState dialogFlag, Card pageModel) {
        this.pageModel = pageModel;
        this.editor = editor;
        this.selectedFlag = selectedFlag;
        this.dialogFlag = dialogFlag;
    }

    @Override
    public final Object invoke() {
        BoardMenuKt.shrinkCard(this.pageModel, this.editor, this.selectedFlag, this.dialogFlag, 32);
        return Unit.INSTANCE;
    }
}
