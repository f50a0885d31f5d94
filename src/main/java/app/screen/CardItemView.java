/*
 * A callback that sets a Boolean state true for variant 0 and false for any other variant.
 * ScheduleStateAction posts variant 0 to the UI thread.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardItemView implements Function0 {
    public final int variant;
    public final MutableState $todoVisibleMode$delegate;

    public CardItemView(MutableState mutableState, int i) {
        this.variant = i;
        this.$todoVisibleMode$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LinkedHashMap linkedHashMap = BookCache.shelfCache;
                this.$todoVisibleMode$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Every variant other than 0, not only 1, clears the flag.
                this.$todoVisibleMode$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
