package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument dispatcher keyed by the selector; the argument is cast to the type the chosen
 * branch needs and a wrong type fails with ClassCastException.
 */
public final class w_2 implements Function1 {

    public final int a;

    public w_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            // Kind 6 (ShakeOrSubmitAction) takes the default branch; kinds 0-5, which no caller
            // selects, called minified library members.
            // The default branch only unboxes the argument; a null or non-Boolean argument throws,
            // otherwise the result is always Unit.
            default:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
