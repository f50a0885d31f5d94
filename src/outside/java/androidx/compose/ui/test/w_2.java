/*
 * Wraps one of two Function2 bodies around a captured object and function: a bounds assertion
 * taking a Density and a SemanticsNode, or a junit4 state restoration routine taking a Composer
 * and an int.
 */
package androidx.compose.ui.test;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.Density;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class w_2 implements Function2 {

    public w_2(int kind, Object target, Function function) {
        this.a = kind;
        this.b = target;
        this.c = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (a) {
            case 0:
                return BoundsAssertionsKt.l((SemanticsNodeInteraction) b, (Function1) c, (Density) obj, (SemanticsNode) obj2);
            default:
                // The qualified name refers to the junit4 StateRestorationTester, a different
                // class from the StateRestorationTester in this package.
                return androidx.compose.ui.test.junit4.StateRestorationTester.d((androidx.compose.ui.test.junit4.StateRestorationTester) b, (Function2) c, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Object b;
    public final  Function c;
}
