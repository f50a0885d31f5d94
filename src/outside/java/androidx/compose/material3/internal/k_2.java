/*
 * Function0 whose kind picks the body. Kind 0 passes the captured AnchoredDraggableState and value
 * to AnchoredDraggableState.e; any other kind runs a captured callback and then acts on a Mind.
 */
package androidx.compose.material3.internal;

import mindmap.Mind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class k_2 implements Function0 {
    // selects which body invoke runs
    public final int a;
    public final Object b;
    public final Object c;

    public k_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AnchoredDraggableState.e((AnchoredDraggableState) this.b, this.c);
            // The callback runs before the tool switch to "pen", and Unit is returned as the
            // result.
            default:
                ((Function0) this.b).invoke();
                ((Mind) this.c).selectTool("pen");
                return Unit.INSTANCE;
        }
    }
}
