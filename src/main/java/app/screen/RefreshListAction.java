/*
 * A callback that records a refresh through ColorHelper.Analytics and then reloads the list
 * through BookCache.refreshList with its four states, in constructor order.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ColorHelper;

public final class RefreshListAction implements Function0<Unit> {
    public final MutableState $entries$delegate;
    public final MutableState $isLoading$delegate;
    public final MutableState $loadError$delegate;
    public final MutableState $refreshing$delegate;

    public RefreshListAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$entries$delegate = mutableState;
        this.$isLoading$delegate = mutableState2;
        this.$loadError$delegate = mutableState3;
        this.$refreshing$delegate = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The analytics call runs first, so the refresh is recorded even if the reload that
        // follows throws.
        ColorHelper.Analytics.onRefresh();
        BookCache.refreshList(this.$entries$delegate, this.$isLoading$delegate, this.$loadError$delegate, this.$refreshing$delegate);
        return Unit.INSTANCE;
    }
}
