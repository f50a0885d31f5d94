/*
 * Binds two captured values to a one-argument helper, so the result can serve as a Function1. Kind
 * 0 draws a generic outline border with a brush, and any other kind forwards a Float to a
 * range-slider helper.
 */
package androidx.compose.foundation;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class a0_2 implements Function1 {

    /**
     * Kind 0 selects the border draw, and any other value selects the slider call, which needs b
     * and c to hold a range and a slider state.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public a0_2(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return BorderModifierNode.e((Outline.Generic) this.b, (Brush) this.c, (ContentDrawScope) obj);
            default:
                return SliderKt.x((ClosedFloatingPointRange) this.b, (RangeSliderState) this.c, (Float) obj);
        }
    }
}
