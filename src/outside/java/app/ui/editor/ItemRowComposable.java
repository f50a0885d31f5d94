/*
 * Calls BoardMenuKt.CardMenuButton again with nine values captured at construction: enabled and
 * selected flags, a title, a drawable, two modifiers, a click callback and two int masks.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.drawables.DrawableResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowComposable implements Function2 {
    public final boolean enabled;
    public final String title;
    public final DrawableResource style;
    public final boolean selected;
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Function0 onClick;
    /**
     * Gets its lowest bit set and then passes through updateChangedFlags before it reaches the
     * button.
     */
    public final int changedFlags;
    /**
     * Unlike changedFlags, this mask is handed to CardMenuButton exactly as stored, with no bit
     * changed.
     */
    public final int defaultFlags;

    public ItemRowComposable(boolean enabled, String title, DrawableResource style, boolean selected, Modifier modifier, Modifier contentModifier, Function0 onClick, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.title = title;
        this.style = style;
        this.selected = selected;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BoardMenuKt.CardMenuButton(this.enabled, this.title, this.style, this.selected, this.modifier, this.contentModifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
