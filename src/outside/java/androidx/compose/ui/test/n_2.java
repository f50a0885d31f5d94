/*
 * Defers a call to AndroidInputDispatcher.d, which receives the captured float first and the long
 * second, the reverse of constructor order.
 */
package androidx.compose.ui.test;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Function0 {

    public n_2(long startValue, float scale) {
        this.a = startValue;
        this.b = scale;
    }

    @Override
    public final Object invoke() {
        return AndroidInputDispatcher.d(b, a);
    }

    public final float b;
    public final long a;
}
