package androidx.compose.runtime.retain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.BookshelfEvent;

/**
 * Kind 0 delegates to the retained-effect helper, and any other kind emits the password-change
 * event.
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
            case 0:
                return RetainedEffectKt.a(this.b);
            default:
                // The callback's result is discarded, so callers always receive Unit.
                this.b.invoke(BookshelfEvent.modifyPassword);
                return Unit.INSTANCE;
        }
    }
}
