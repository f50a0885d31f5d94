/*
 * Wraps three unrelated one-argument functions behind a single Function1 type. The int given to
 * the constructor picks which function invoke() forwards its argument to, after casting the
 * argument to the type that function expects.
 */
package androidx.compose.foundation.content.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceResult;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;

    public SwitchFunction1(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 have their own branches; 2 and every other value, including negatives, run
        // the default. A non-null argument of the wrong type for the chosen branch fails its cast
        // with ClassCastException.
        switch (this.variant) {
            case 0:
                return ReceiveContentDragAndDropNode_androidKt.acceptsDragEvent((DragAndDropEvent) obj);
            case 1:
                return SaversKt.restoreSaved(obj);
            default:
                return FontFamilyResolverImpl.fromImmutableResult((TypefaceResult.Immutable) obj);
        }
    }
}
