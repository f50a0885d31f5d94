/*
 * Replays BoardMenuKt.BoardContentMenu with the captured view model, x and y offsets and callback
 * when Compose invokes it with a Composer and a changed mask; unlike the card menus, no Card is
 * passed.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mindmap.ui.Mind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaledPageContent implements Function2 {
    public final int changedBits;
    public final float offsetX;
    public final Function0 onAction;
    public final float offsetY;
    public final Mind viewModel;

    public ScaledPageContent(Mind viewModel, float offsetX, float offsetY, Function0 onAction, int changedBits) {
        this.viewModel = viewModel;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changedBits with bit 0 set, run through updateChangedFlags, become the mask,
        // so the replayed menu call is forced to run.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BoardMenuKt.BoardContentMenu(this.viewModel, this.offsetX, this.offsetY, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
