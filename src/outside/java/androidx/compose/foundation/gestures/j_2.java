/*
 * One-argument callback that takes a drag delta and forwards it, together with two stored objects,
 * to one of two drag handlers chosen by the id.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class j_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 routes to AnchoredDraggableNode$drag$2.b; every other value routes to
        // ScrollableNode$drag$2$1.a, so b and c must hold the types that branch casts to.
        switch (this.a) {
            case 0:
                return AnchoredDraggableNode$drag$2.b((AnchoredDraggableNode) this.b, (AnchoredDragScope) this.c, (DragEvent.DragDelta) obj);
            default:
                return ScrollableNode$drag$2$1.a((NestedScrollScope) this.b, (ScrollingLogic) this.c, (DragEvent.DragDelta) obj);
        }
    }
}
