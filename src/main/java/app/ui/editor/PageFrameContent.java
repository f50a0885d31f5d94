/*
 * Replays a BoardMenuKt.CardMenuContent call with the captured view model, card, scale, action
 * callback and modifier whenever Compose invokes it with a Composer and a changed mask.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.mindmap.ui.Mind;
import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageFrameContent implements Function2 {
    /**
     * Stored once at construction and reused unchanged on every invoke.
     */
    public final int changedBits;
    public final Modifier modifier;
    public final Card pageState;
    public final float scale;
    public final Function1 onAction;
    public final Mind viewModel;

    public PageFrameContent(Mind viewModel, Card pageState, float scale, Function1 onAction, Modifier modifier, int changedBits) {
        this.viewModel = viewModel;
        this.pageState = pageState;
        this.scale = scale;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored mask to force the replayed call to run; updateChangedFlags
        // then adjusts the result before CardMenuContent receives it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BoardMenuKt.CardMenuContent(this.viewModel, this.pageState, this.scale, this.onAction, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
