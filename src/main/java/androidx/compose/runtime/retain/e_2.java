package androidx.compose.runtime.retain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.BookshelfEvent;

/**
 * Emits the password-change event (kind 0, the retained-effect helper's minified member, is
 * selected by no caller and left out).
 */
public final class e_2 implements Function0 {
    public final int a;
    public final Function1 b;

    public e_2(Function1 block, int kind) {
        this.a = kind;
        this.b = block;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default:
                // The callback's result is discarded, so callers always receive Unit.
                this.b.invoke(BookshelfEvent.modifyPassword);
                return Unit.INSTANCE;
        }
    }
}
