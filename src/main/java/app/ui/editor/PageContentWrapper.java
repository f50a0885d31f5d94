/*
 * Replays a BoardMenuKt.CardMenu call with the view model, card, scale and action callback
 * captured at construction, whenever Compose invokes it with a Composer and a changed mask.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mindmap.ui.Mind;
import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageContentWrapper implements Function2 {
    public final int changedBits;
    public final Card pageState;
    public final float scale;
    public final Function1 onAction;
    public final Mind viewModel;

    public PageContentWrapper(Mind viewModel, Card pageState, float scale, Function1 onAction, int changedBits) {
        this.viewModel = viewModel;
        this.pageState = pageState;
        this.scale = scale;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask passed on is the stored changedBits with bit 0 set, which forces the replayed
        // CardMenu call to run instead of being skipped; updateChangedFlags adjusts the rest
        // before the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BoardMenuKt.CardMenu(this.viewModel, this.pageState, this.scale, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
