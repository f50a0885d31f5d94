/*
 * Replays BoardMenuKt.CardNoContentMenu with the captured view model, card, x and y offsets and
 * no-argument callback each time Compose invokes it with a Composer and a changed mask.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mindmap.ui.Mind;
import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PageLayoutContent implements Function2 {
    public final int changedBits;
    public final Card pageState;
    public final float offsetX;
    public final float offsetY;
    public final Function0 onAction;
    public final Mind viewModel;

    public PageLayoutContent(Mind viewModel, Card pageState, float offsetX, float offsetY, Function0 onAction, int changedBits) {
        this.viewModel = viewModel;
        this.pageState = pageState;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask comes from the stored changedBits with bit 0 forced on, so every replay runs
        // the menu rather than skipping it; updateChangedFlags adjusts the remaining bits first.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BoardMenuKt.CardNoContentMenu(this.viewModel, this.pageState, this.offsetX, this.offsetY, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
