/*
 * Replays BoardBackgroundUi.stylePicker with the captured BackgroundType, one-argument click
 * callback, modifier and scale whenever Compose invokes it with a Composer and a changed mask.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.resources.BackgroundType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageModifierContent implements Function2 {
    public final int changedBits;
    public final Modifier modifier;
    /**
     * Takes one argument, unlike the no-argument callback stored by PageToolbarContent.
     */
    public final Function1 onClick;
    public final float scale;
    public final BackgroundType pageModel;

    public PageModifierContent(BackgroundType pageModel, Function1 onClick, Modifier modifier, float scale, int changedBits) {
        this.pageModel = pageModel;
        this.onClick = onClick;
        this.modifier = modifier;
        this.scale = scale;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored changedBits with bit 0 set pass through updateChangedFlags, forcing
        // stylePicker to run on each replay.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BoardBackgroundUi.stylePicker(this.pageModel, this.onClick, this.modifier, this.scale, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
