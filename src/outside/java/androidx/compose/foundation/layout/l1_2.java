/*
 * A one-argument callback whose behaviour is fixed by the tag a given at construction. Each tag
 * casts the captured object b and the call's argument to the types one target method expects, then
 * forwards to it. Tags 0 to 5 return that method's result. Any other tag writes a float taken from
 * an IntSize into the captured MutableState and returns Unit.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.test.DensityForcedSizeKt;
import androidx.compose.ui.unit.IntSize;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.SequencesKt___SequencesKt$minus$3;

public final class l1_2 implements Function1 {
    /**
     * Selects the branch in invoke; every value outside 0 to 5 falls through to the default
     * branch.
     */
    public final int a;
    /**
     * Cast to a different type for each tag, so pairing a tag with the wrong object throws
     * ClassCastException only when invoke runs.
     */
    public final Object b;

    public l1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return ((FlowRowOverflow.Companion) null).f((Function3) this.b, (FlowLayoutOverflowState) obj);
            case 1:
                return SecureTextFieldController.a((SecureTextFieldController) this.b, (FocusState) obj);
            case 2:
                return DefaultSingleRowTopAppBarOverride.e((State) this.b, (DrawScope) obj);
            case 3:
                return Recomposer.h((Recomposer) this.b, (Throwable) obj);
            case 4:
                return DensityForcedSizeKt.a((ArrayList) this.b, (Placeable.PlacementScope) obj);
            case 5:
                return SequencesKt___SequencesKt$minus$3.a((Collection) this.b, obj);
            default:
                // Example: if unbox_impl returns (100L << 32) | 200, the mask keeps 200, and the
                // state is set to 200.0f.
                MutableState mutableState = (MutableState) this.b;
                // the low 32 bits of the packed size hold the height
                mutableState.setValue(Float.valueOf((float) (int) (((IntSize) obj).unbox_impl() & 4294967295L)));
                return Unit.INSTANCE;
        }
    }
}
