/*
 * Re-runs BookshelfMenuClick.MenuContent each time it is invoked with a Composer, using arguments
 * captured in the constructor. These are an AccountManager, a shared-transition scope, an
 * animated-visibility scope, a visibility flag, a change callback and an int of change flags;
 * invoke passes them in that order, then the composer and the adjusted flags, and returns Unit.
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

public final class ContentLambda implements Function2 {
    public final boolean $visible;
    public final Function1 $onChange;
    public final int $$changed;
    public final AccountManager $state;
    public final AnimatedVisibilityScope $this_ContentWithNavigation;
    public final SharedTransitionScope $this_SharedTransitionLayout;

    public ContentLambda(AccountManager authVM, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, boolean visible, Function1 onChange, int changed) {
        this.$state = authVM;
        this.$this_SharedTransitionLayout = sharedTransitionScope;
        this.$this_ContentWithNavigation = animatedVisibilityScope;
        this.$visible = visible;
        this.$onChange = onChange;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The incoming int is unboxed and dropped; the captured flags get their lowest bit set, so
        // 4 becomes 5, before updateChangedFlags adjusts them.
        BookshelfMenuClick.MenuContent(this.$state, this.$this_SharedTransitionLayout, this.$this_ContentWithNavigation, this.$visible, this.$onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
