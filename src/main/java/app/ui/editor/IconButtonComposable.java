/*
 * Calls HorizontalMenuButton again with a label, an enabled flag, two modifiers and a click
 * callback captured at construction, so the same button can be drawn from a later (Composer, Int)
 * call.
 */
package app.ui.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Function0 onClick;
    /**
     * Mask given to the original call; it is kept as stored and is adjusted only when invoke
     * passes it on.
     */
    public final int changedFlags;

    public IconButtonComposable(String label, boolean enabled, Modifier modifier, Modifier contentModifier, Function0 onClick, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer; the second
        // argument is unboxed but not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 into the changed flags forces the re-invoked button to treat its parameters as
        // changed; the default mask 0 says every argument is given.
        AreaSelectionMenuKt.HorizontalMenuButton(this.label, this.enabled, this.modifier, this.contentModifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
