/*
 * Recomposes BoardMenuKt.HorizontalCardMenuButton with the text, drawable, selection flag, two
 * modifiers and click callback stored at construction, returning Unit after each call with a
 * Composer.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.drawables.DrawableResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowComposable implements Function2 {
    public final String text;
    public final DrawableResource style;
    public final boolean selected;
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Function0 onClick;
    /**
     * Mask from the original call; the lowest bit is set before updateChangedFlags, so the
     * replayed button is handled as forced.
     */
    public final int changedFlags;

    public ActionRowComposable(String text, DrawableResource style, boolean selected, Modifier modifier, Modifier contentModifier, Function0 onClick, int changedFlags) {
        this.text = text;
        this.style = style;
        this.selected = selected;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BoardMenuKt.HorizontalCardMenuButton(this.text, this.style, this.selected, this.modifier, this.contentModifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
