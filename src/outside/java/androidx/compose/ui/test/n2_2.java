/*
 * Wraps one of two Function1 bodies over two captured objects: a semantics property check, or a
 * toggle handler that updates two Boolean states.
 */
package androidx.compose.ui.test;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import screen.ComposeHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n2_2 implements Function1 {

    public n2_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                return ((SemanticsMatcher.Companion) null).b((SemanticsPropertyKey) b, c, (SemanticsNode) obj);

            default:
                MutableState firstState = (MutableState) b;
                MutableState secondState = (MutableState) c;
                // A null argument throws at this unboxing, before either state changes.
                boolean newValue = ((Boolean) obj).booleanValue();

                // The first state is set to false, and only when the helper reports it set, before
                // the second state takes the incoming value.
                if (ComposeHelpersKt.isStateSet(firstState)) {
                    firstState.setValue(Boolean.FALSE);
                }

                ComposeHelpersKt.setState(secondState, newValue);

                return Unit.INSTANCE;
        }
    }

    public final Object b;
    public final Object c;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
