/*
 * A recompose callback that calls ComposeHelpersKt.AnimatedPanel again. It passes the visible
 * flag, modifier, transitions, label and content captured at construction, along with the Composer
 * it receives as its first argument. The changed flags saved at construction are passed on with
 * their lowest bit set.
 */
package app.screen;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatedPanelComposable implements Function2 {
    public final Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit> $content;
    /**
     * The changed flags from the call being repeated; they are stored unchanged and adjusted only
     * in invoke.
     */
    public final int $$changed;
    public final ExitTransition $exit;
    public final EnterTransition $enter;
    public final String $label;
    public final Modifier $modifier;
    public final boolean $visible;

    public AnimatedPanelComposable(boolean z, Modifier modifier, EnterTransition enterTransition, ExitTransition exitTransition, String str, Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit> function3, int i) {
        this.$visible = z;
        this.$modifier = modifier;
        this.$enter = enterTransition;
        this.$exit = exitTransition;
        this.$label = str;
        this.$content = function3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The first argument must be a Composer and the second an Integer, or the casts throw. The
        // saved flags are OR-ed with 1 before updateChangedFlags, so a saved value of 6 is passed
        // as 7, and an odd value is passed unchanged.
        ComposeHelpersKt.AnimatedPanel(this.$visible, this.$modifier, this.$enter, this.$exit, this.$label, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
