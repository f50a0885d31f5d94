/*
 * Forwards a captured content function and long to DensityForcedSizeKt.g on each invoke, passing
 * the long first, then content, then the Composer and int.
 */
package androidx.compose.ui.test;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class n0 implements Function2 {


    public n0(Function2 content, long flags) {
        this.a = content;
        this.b = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return DensityForcedSizeKt.g(b, a, (Composer) arg0, ((Integer) arg1).intValue());
    }

    public final long b;
    public final Function2 a;
}
