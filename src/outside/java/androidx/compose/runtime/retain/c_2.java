/*
 * Zero-argument callback whose kind in a chooses between returning RetainedEffectKt.b of the
 * stored function and passing MainScreen.Mobile to that function, which returns Unit.
 */
package androidx.compose.runtime.retain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import screen.user.MainScreen;

public final class c_2 implements Function0 {
    public final int a;
    public final Function1 b;

    public c_2(Function1 block, int kind) {
        this.a = kind;
        this.b = block;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return RetainedEffectKt.b(this.b);
            // Every kind other than 0 lands here.
            default:
                this.b.invoke(MainScreen.Mobile);
                return Unit.INSTANCE;
        }
    }
}
