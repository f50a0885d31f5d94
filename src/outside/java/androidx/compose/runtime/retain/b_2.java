package androidx.compose.runtime.retain;

import mindmap.Mind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AppGlobals;
import unnamed.BookshelfEvent;

/**
 * Kind 0 delegates to the retained-effect helper, and any other kind navigates and then emits the
 * pay event.
 */
public final class b_2 implements Function0 {
    public final int a;
    public final Function1 b;

    public b_2(Function1 block, int kind) {
        this.a = kind;
        this.b = block;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        Function1 function = this.b;
        switch (kind) {
            case 0:
                return RetainedEffectKt.c(function);
            default:
                // This read of the global document is kept for its side effect only, since the
                // result is never used.
                Mind root = AppGlobals.document;
                // The screen is pushed before the callback runs, so any handler that reads the
                // stack already sees the new entry.
                AppGlobals.ScreenStack.push(BookshelfEvent.personInfo);
                function.invoke(BookshelfEvent.pay);
                return Unit.INSTANCE;
        }
    }
}
