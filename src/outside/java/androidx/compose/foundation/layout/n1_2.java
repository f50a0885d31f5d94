/*
 * A two-argument callback built with an explicit tag and two captured objects, b and c. The tag
 * picks a FlowRowOverflow companion call, CacheWindowLogic.b, or ComposeViewAdapter.e. What
 * invoke's arguments mean depends on the tag: a Composer and an Integer for tag 0 and for the
 * default, or two Integers for tag 1.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class n1_2 implements Function2 {
    /**
     * Any value other than 0 or 1 takes the ComposeViewAdapter branch.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public n1_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ((FlowRowOverflow.Companion) null).e((FlowLayoutOverflowState) this.b, (Function3) this.c, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Both arguments are unboxed here, so a null Integer throws NullPointerException
                // before CacheWindowLogic.b runs.
                return CacheWindowLogic.b((CacheWindowLogic) this.b, (CacheWindowScope) this.c, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                Integer num = (Integer) obj2;
                // Unlike tag 0, the Integer is passed through boxed, not unboxed.
                return ComposeViewAdapter.e((ComposeViewAdapter) this.b, (Function2) this.c, composer, num);
        }
    }
}
