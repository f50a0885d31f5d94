/*
 * A callback that writes to one shared state according to variant. Variant 0 opens a help page
 * through the system utilities and then sets the state true. Variant 1 sets it false, and any
 * other variant stores the integer 0.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import com.dalneren.utils.SystemUtils;
import com.dalneren.utils.SystemUtilsIntentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookshelfMenuClick implements Function0 {
    public final int variant;
    public final MutableState $activeUfs$delegate;

    public BookshelfMenuClick(MutableState mutableState, int i) {
        this.variant = i;
        this.$activeUfs$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SystemUtilsIntentsKt.openUri(SystemUtils.Companion, "http://help.example/categories/shi-yong-shuo-ming");
                this.$activeUfs$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.$activeUfs$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // This branch stores an Integer rather than a Boolean, so this variant must be
                // given a state that holds a number.
                this.$activeUfs$delegate.setValue(Integer.valueOf(0));
                return Unit.INSTANCE;
        }
    }
}
