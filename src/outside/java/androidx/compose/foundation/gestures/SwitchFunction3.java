/*
 * Holds one captured value and combines it with three call arguments in one of two ways, chosen by
 * the constructor's int. Variant 0 treats the captured value as a Function1 and passes it with two
 * PointerInputChange values and an Offset to adaptDragStart. Every other variant treats it as a
 * TextStyle and passes it with a Modifier, a Composer and an Integer to textFieldMinSizeFactory.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SwitchFunction3 implements Function3 {
    // Value captured at construction and handed to the selected body.
    public final Object captured;
    // Selects which body invoke() runs.
    public final int variant;

    /**
     * Nothing is cast here, so a captured value of the wrong type for the variant is stored
     * without complaint and only fails with ClassCastException when invoke() runs.
     */
    public SwitchFunction3(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return DragGestureDetectorKt.adaptDragStart((Function1) this.captured, (PointerInputChange) obj, (PointerInputChange) obj2, (Offset) obj3);
            default:
                return TextFieldSizeKt.textFieldMinSizeFactory((TextStyle) this.captured, (Modifier) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
