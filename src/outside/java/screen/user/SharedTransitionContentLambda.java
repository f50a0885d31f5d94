/*
 * Re-runs LoginPage.loginPage each time it is invoked with a Composer, reusing what the
 * constructor captured: an AccountManager, the shared-transition and animated-visibility scopes,
 * the cameFromSettingsOrLater flag, the onAuthDone callback and an int of change flags. invoke
 * hands these over in that order, followed by the given composer and the adjusted flags, and
 * returns Unit.
 */
package screen.user;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.user.AccountManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedTransitionContentLambda implements Function2 {
    public final boolean $cameFromSettingsOrLater;
    public final Function1 $onAuthDone;
    public final int $$changed;
    public final AccountManager $state;
    public final AnimatedVisibilityScope $this_SharedTransitionContent;
    public final SharedTransitionScope $this_SharedTransitionLayout;

    public SharedTransitionContentLambda(AccountManager authVM, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, boolean cameFromSettingsOrLater, Function1 onAuthDone, int changed) {
        this.$state = authVM;
        this.$this_SharedTransitionLayout = sharedTransitionScope;
        this.$this_SharedTransitionContent = animatedVisibilityScope;
        this.$cameFromSettingsOrLater = cameFromSettingsOrLater;
        this.$onAuthDone = onAuthDone;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The passed int is unboxed but unused; the captured flags have their lowest bit set, so 6
        // becomes 7, before updateChangedFlags processes them.
        LoginPage.loginPage(this.$state, this.$this_SharedTransitionLayout, this.$this_SharedTransitionContent, this.$cameFromSettingsOrLater, this.$onAuthDone, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
