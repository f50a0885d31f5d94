/*
 * Replays BoardBackgroundUi.typeItem with the captured BackgroundType, enabled flag, scale,
 * modifier and no-argument click callback whenever Compose invokes it with a Composer and a
 * changed mask.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.resources.BackgroundType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PageToolbarContent implements Function2 {
    public final int changedBits;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final float scale;
    public final BackgroundType pageModel;

    /**
     * typeItem receives its arguments in this constructor's order, model, enabled, scale,
     * modifier, then onClick, not in the field declaration order.
     */
    public PageToolbarContent(BackgroundType pageModel, boolean enabled, float scale, Modifier modifier, Function0 onClick, int changedBits) {
        this.pageModel = pageModel;
        this.enabled = enabled;
        this.scale = scale;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 set on the stored mask forces typeItem to run when replayed, after
        // updateChangedFlags adjusts the rest.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BoardBackgroundUi.typeItem(this.pageModel, this.enabled, this.scale, this.modifier, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
