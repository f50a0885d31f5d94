/*
 * One-argument callback whose stored object and id pick between two helpers: id 0 passes a
 * DragGestureNode with a PointerType, and any other id passes a VelocityPathFinder with a Long.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.test.TouchInjectionScopeKt;
import androidx.compose.ui.test.VelocityPathFinder;

import kotlin.jvm.functions.Function1;

public final class p0 implements Function1 {
    public final int a;
    public final Object b;

    public p0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return DragGestureNode.a((DragGestureNode) this.b, (PointerType) obj);
            default:
                return TouchInjectionScopeKt.a((VelocityPathFinder) this.b, (Long) obj);
        }
    }
}
