/*
 * Forwards the captured int and selector, with the Iterable argument, to SemanticsSelectorKt.b;
 * here a is passed as an argument rather than used to choose a branch.
 */
package androidx.compose.ui.test;

import kotlin.jvm.functions.Function1;

public final class p2_2 implements Function1 {

    public p2_2(SemanticsSelector selector, int kind) {
        this.a = kind;
        this.b = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        return SemanticsSelectorKt.b(a, b, (Iterable) obj);
    }

    public final SemanticsSelector b;
    public final int a;
}
