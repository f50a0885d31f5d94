/*
 * Re-runs BookshelfMenuClick.NamedMenuContent when invoked with a Composer, using arguments
 * captured in the constructor: an AccountManager, a title and subtitle, the shared-transition and
 * animated-visibility scopes, a visibility flag, a change callback and an int of change flags.
 * invoke forwards them in that order, then the composer and the adjusted flags, and returns Unit.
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

public final class NamedContentLambda implements Function2 {
    public final boolean $visible;
    public final Function1 $onChange;
    public final int $$changed;
    public final AccountManager $state;
    public final String $subtitle;
    public final String $title;
    public final AnimatedVisibilityScope $this_ContentWithNavigation;
    public final SharedTransitionScope $this_SharedTransitionLayout;

    /**
     * Title comes before subtitle here and in the forwarded call; both are Strings, so swapped
     * arguments would still compile.
     */
    public NamedContentLambda(AccountManager authVM, String title, String subtitle, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, boolean visible, Function1 onChange, int changed) {
        this.$state = authVM;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$this_SharedTransitionLayout = sharedTransitionScope;
        this.$this_ContentWithNavigation = animatedVisibilityScope;
        this.$visible = visible;
        this.$onChange = onChange;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The int argument is unboxed and ignored; only the captured flags are used, with the
        // lowest bit forced on (2 becomes 3) before updateChangedFlags.
        BookshelfMenuClick.NamedMenuContent(this.$state, this.$title, this.$subtitle, this.$this_SharedTransitionLayout, this.$this_ContentWithNavigation, this.$visible, this.$onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
