package androidx.compose.runtime.retain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AppGlobals;
import unnamed.BookshelfEvent;

/**
 * Navigates and then emits the pay event (kind 0, the retained-effect helper's minified member,
 * is selected by no caller and left out).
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
            default:
                // This read of the global document is kept for its side effect only, since the
                // result is never used.
                app.mindmap.ui.Mind root = AppGlobals.INSTANCE.getDocument();
                // The screen is pushed before the callback runs, so any handler that reads the
                // stack already sees the new entry.
                AppGlobals.ScreenStack.INSTANCE.push(BookshelfEvent.personInfo);
                function.invoke(BookshelfEvent.pay);
                return Unit.INSTANCE;
        }
    }
}
