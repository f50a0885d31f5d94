/*
 * Runs the AreaSelectionMenu composable again, with the arguments captured at construction,
 * whenever it is invoked with a Composer; it acts as a (Composer, Int) callback that returns Unit.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.mindmap.ui.Mind;
import app.resources.Card;

public final class ControlBarComposable implements Function2 {
    public final Mind editor;
    public final Card pageModel;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    /**
     * Changed-bit mask from the original call; invoke ORs in the lowest bit before
     * updateChangedFlags, so the repeated call is treated as forced.
     */
    public final int changedFlags;

    public ControlBarComposable(Mind editor, Card pageModel, Function0 onCancel, Function0 onConfirm, int changedFlags) {
        this.editor = editor;
        this.pageModel = pageModel;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AreaSelectionMenuKt.AreaSelectionMenu(this.editor, this.pageModel, this.onCancel, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
