/*
 * Zero-argument callback keyed by a. Kind 0 returns RetainedEffectKt.d of the stored function,
 * kind 1 passes ListItem.close to it, and any other kind passes MainScreen.Email.
 */
package androidx.compose.runtime.retain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import screen.user.ListItem;
import screen.user.MainScreen;

public final class d_2 implements Function0 {
    public final int a;
    public final Function1 b;

    public d_2(Function1 block, int kind) {

        this.a = kind;
        this.b = block;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return RetainedEffectKt.d(this.b);
            // Both event branches return Unit, not the function's own result.
            case 1:
                this.b.invoke(ListItem.close);
                return Unit.INSTANCE;
            default:
                this.b.invoke(MainScreen.Email);
                return Unit.INSTANCE;
        }
    }
}
