/*
 * Three-argument composable adapter whose stored value and receiver are cast by kind. Kind 0
 * passes a MovableContent with an untyped receiver to MovableContentKt.g, and 1 passes a Function1
 * with a ComposeRunContext.Scope to FilePicker.pickerItemContent. Any other kind passes a
 * Function3 with a SliderState to CustomSliderKt.sliderContent.
 */
package androidx.compose.runtime;

import androidx.compose.material3.SliderState;

import com.dalneren.utils.system.FilePicker;
import com.dalneren.utils.view.CustomSliderKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.ComposeRunContext;

public final class z implements Function3 {
    public final int kind;
    public final Object value;

    public z(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (kind) {
            case 0:
                return MovableContentKt.g((MovableContent) value, receiver, (Composer) composer, (Integer) changed);
            case 1:
                return FilePicker.pickerItemContent((Function1) value, (ComposeRunContext.Scope) receiver,
                        (Composer) composer, (Integer) changed);
            // Negative kinds and any kind above 1 also land here.
            default:
                return CustomSliderKt.sliderContent((Function3) value, (SliderState) receiver, (Composer) composer,
                        (Integer) changed);
        }
    }
}
