/*
 * Acts as a boolean Function1 over one captured object: a SemanticsMatcher tested against a
 * SemanticsNode through FiltersKt.l, or a Collection passed with the argument to
 * AbstractPersistentList.c.
 */
package androidx.compose.ui.test;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class p1_2 implements Function1 {

    public p1_2(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        switch (a) {
            case 0:
                result = FiltersKt.l((SemanticsMatcher) b, (SemanticsNode) obj);
                break;

            default:
                result = AbstractPersistentList.c((Collection) b, obj);
                break;
        }
        // Either result is boxed to Boolean, so callers of invoke see an Object, never the
        // primitive.
        return result;
    }

    public final Object b;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
