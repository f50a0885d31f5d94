/*
 * Serves as a stateless predicate Function1: a picks whether the argument is tested as a
 * SemanticsNode by FiltersKt.j or as a Modifier.Element by
 * AnimationSearch.AnimateContentSizeSearch.a.
 */
package androidx.compose.ui.test;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.tooling.animation.AnimationSearch;

import kotlin.jvm.functions.Function1;

public final class m1_2 implements Function1 {

    public m1_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        switch (a) {
            case 0:
                result = FiltersKt.j((SemanticsNode) obj);
                break;

            default:
                result = AnimationSearch.AnimateContentSizeSearch.a((Modifier.Element) obj);
                break;
        }
        // The primitive boolean is boxed to Boolean on return.
        return result;
    }

    // Selects which of the merged lambda bodies runs.
    public final int a;
}
