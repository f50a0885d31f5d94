/*
 * Serves as one Function1 class for capture-free callbacks chosen by caseId, each casting its
 * argument to the type its case needs and delegating to a single static function.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.unit.Velocity;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class TaggedDispatchFunction1 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int caseId;

    public TaggedDispatchFunction1(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 0:
                ContentDrawScope p02 = (ContentDrawScope) p0;
                return BorderKt.b(p02);
            case 1:
                return Draggable2DKt.c((Velocity) p0);
            case 2:
                // This case passes the argument on uncast, leaving any type check to SaversKt.A.
                return SaversKt.A(p0);
            // Covers caseId 3 and any other value not matched above.
            default:
                DebugProbesImpl.CoroutineOwner p03 = (DebugProbesImpl.CoroutineOwner) p0;
                return DebugProbesImpl.b(p03);
        }
    }
}
