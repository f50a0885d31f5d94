/*
 * A one-argument callback whose tag picks one of four targets, each pairing the captured object b
 * with the call's argument. The targets are an insets-consuming node's traversal step, a lazy-list
 * interval lookup, text field semantics set-up, or a long snapshot state update.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class t1_2 implements Function1 {
    /**
     * 0 to 2 select the typed branches; any other value updates the long state.
     */
    public final int a;
    public final Object b;

    public t1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return InsetsConsumingModifierNode.a((InsetsConsumingModifierNode) this.b, (TraversableNode) obj);
            case 1:
                // The argument order flips here: the incoming Integer goes first and the captured
                // object second.
                return LazyListIntervalContent.e((Integer) obj, this.b);
            case 2:
                // The captured string comes first, and the semantics receiver arrives as the
                // call's argument.
                return TextFieldImplKt.g((String) this.b, (SemanticsPropertyReceiver) obj);
            default:
                return SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl) this.b, (Long) obj);
        }
    }
}
