/*
 * Replays ContextMenuItem.TextLabel with the captured text, single-line flag, two modifiers,
 * enabled flag, text style and click callback whenever Compose invokes it with a Composer and a
 * changed value.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public final int changedBits;
    /**
     * A second mask that TextLabel receives as its last argument, exactly as stored.
     */
    public final int changedBits2;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final String text;
    public final Modifier trailingModifier;

    public TextLabelContent(String text, boolean singleLine, Modifier modifier, boolean enabled, TextStyle textStyle, Modifier trailingModifier, Function0 onClick, int changedBits, int changedBits2) {
        this.text = text;
        this.singleLine = singleLine;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.trailingModifier = trailingModifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first mask gets bit 0 set and passes through updateChangedFlags. The forced bit
        // makes the replayed TextLabel call run rather than skip, while changedBits2 stays
        // untouched.
        int changed$default = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ContextMenuItem.TextLabel(this.text, this.singleLine, this.modifier, this.enabled, this.textStyle, this.trailingModifier, this.onClick, composer, changed$default, this.changedBits2);
        return Unit.INSTANCE;
    }
}
