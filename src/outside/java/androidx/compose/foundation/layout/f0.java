/*
 * Two-argument callback chosen by tag a, with stored objects b and c. Tag 0 goes to a flow-row
 * overflow helper and tag 1 to a remember-manager helper on a slot writer. Any other tag takes an
 * index and a packed color int, checks the color, and stores it as a Compose Color in the first
 * MutableState.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ColorHelper;

public final class f0 implements Function2 {
    public final int a;
    public final Object b;
    public final Object c;

    public f0(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ((ContextualFlowRowOverflow.Companion) null).c((FlowLayoutOverflowState) this.b, (Function3) this.c, (Composer) obj, (Integer) obj2);
            case 1:
                return ComposerImplKt.b((RememberManager) this.b, (SlotWriter) this.c, (Integer) obj, obj2);
            default:
                MutableState mutableState = (MutableState) this.b;
                State state = (MutableState) this.c;
                ((Integer) obj).intValue();
                // Only the second argument, the color int, feeds the stored value.
                int intValue = ((Integer) obj2).intValue();
                ColorHelper.checkColor(intValue);
                // Color(int) reads the int as ARGB, so 0xFFFF0000 is opaque red; box_impl wraps
                // the packed value so the state can hold it as an object.
                mutableState.setValue(Color.box_impl(ColorKt.Color(intValue)));
                ((Boolean) state.getValue()).booleanValue();
                ((Boolean) state.getValue()).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
