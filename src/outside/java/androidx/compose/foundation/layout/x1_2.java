/*
 * A one-argument callback whose tag picks one of five targets, each receiving the captured object
 * b and the call's argument. The targets are offset inspector info, a pager state update, a text
 * field drag-and-drop handler, a modal sheet threshold using a Density, or a semantics selector
 * filter.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.input.internal.TextFieldDragAndDropNode_androidKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsSelectorKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class x1_2 implements Function1 {
    /**
     * 0 to 3 select the typed branches; any other value selects the semantics selector.
     */
    public final int a;
    public final Object b;

    public x1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return OffsetKt.d((Function1) this.b, (InspectorInfo) obj);
            case 1:
                // The argument must be a non-null Float, since it is unboxed to a primitive float.
                return PagerState.b((PagerState) this.b, ((Float) obj).floatValue());
            case 2:
                return TextFieldDragAndDropNode_androidKt.a((Function0) this.b, (DragAndDropEvent) obj);
            case 3:
                // Here b is a Density, not state; the Float argument is unboxed just as in the
                // pager branch.
                return ModalBottomSheetState.b((Density) this.b, ((Float) obj).floatValue());
            default:
                // The argument is cast to Iterable and paired with the captured matcher.
                return SemanticsSelectorKt.e((SemanticsMatcher) this.b, (Iterable) obj);
        }
    }
}
