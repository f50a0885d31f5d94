/*
 * A two-argument callback built with an explicit tag and two captured objects. Tag 0 treats the
 * arguments as a Composer and an Integer and calls FlowRowOverflow's companion c. Every other tag
 * treats both arguments as Integers and calls CacheWindowLogic.a with the captured logic and
 * scope.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class o1_2 implements Function2 {
    /**
     * 0 selects the flow-row branch; any other value selects the cache-window branch.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public o1_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ((FlowRowOverflow.Companion) null).c((FlowLayoutOverflowState) this.b, (Function3) this.c, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Both Integers are unboxed, so null arguments throw NullPointerException here.
                return CacheWindowLogic.a((CacheWindowLogic) this.b, (CacheWindowScope) this.c, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
        }
    }
}
