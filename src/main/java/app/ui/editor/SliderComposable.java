/*
 * Redraws BoardMenuKt.CardContentMenu for a stored editor, card, scale and click callback each
 * time it is invoked with a Composer.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mindmap.ui.Mind;
import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {
    public final Mind editor;
    public final Card pageModel;
    public final float scale;
    public final Function0 onClick;
    /**
     * Mask from the first composition; invoke sets its lowest bit before updateChangedFlags, so
     * the rerun counts as forced.
     */
    public final int changedFlags;

    public SliderComposable(Mind editor, Card pageModel, float scale, Function0 onClick, int changedFlags) {
        this.editor = editor;
        this.pageModel = pageModel;
        this.scale = scale;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BoardMenuKt.CardContentMenu(this.editor, this.pageModel, this.scale, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
