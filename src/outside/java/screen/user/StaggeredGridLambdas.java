/*
 * Creates two shared Compose lambdas when the class loads: an item lambda wrapping a
 * staggered-grid p built with 2, and a footer lambda wrapping a LabelComposable built with 1, each
 * keyed, tracking off.
 */
package screen.user;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screen.LabelComposable;

public final class StaggeredGridLambdas {
    public static final ComposableLambda gridFooterLambda;
    public static final ComposableLambda gridItemLambda;

    static {
        gridItemLambda = ComposableLambdaKt.composableLambdaInstance(-629037318, false, new androidx.compose.foundation.lazy.staggeredgrid.p(2));
        gridFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1336542071, false, new LabelComposable(1));
    }
}
