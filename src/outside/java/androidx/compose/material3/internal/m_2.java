/*
 * Function1 holding two suppliers and two mappers; it hands them, together with its argument, to
 * AnchoredDraggableState.Companion.b.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class m_2 implements Function1 {
    public final Function1 a;
    public final Function0 b;
    public final Function0 c;
    public final Function1 d;

    /**
     * The constructor parameter order differs from the field order a, b, c, d that invoke
     * forwards, so reordering these parameters changes which function lands in which slot.
     */
    public m_2(Function0 firstSupplier, Function1 firstMapper, Function1 secondMapper, Function0 secondSupplier) {
        this.a = firstMapper;
        this.b = firstSupplier;
        this.c = secondSupplier;
        this.d = secondMapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // b is static, so no companion instance is needed
        return ((AnchoredDraggableState.Companion) null).b(this.a, this.b, this.c, this.d, value);
    }
}
