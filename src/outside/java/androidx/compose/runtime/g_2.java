/*
 * Defers a four-argument call until invoked with no arguments, keeping the operands in untyped
 * slots whose meaning depends on kind. Kind 0 applies ComposerImpl.d to a ComposerImpl,
 * ChangeList, SlotReader and MovableContentStateReference. Any other kind applies
 * CropImageViewKt.onCropImage to a crop state, scope, mutable state and image.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.ui.graphics.ImageBitmap;

import com.dalneren.utils.view.CropImage2State;
import com.dalneren.utils.view.CropImageViewKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class g_2 implements Function0 {
    public final int kind;
    /**
     * Slot order must match the parameter order of the chosen target, since each slot is cast by
     * position.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public g_2(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComposerImpl.d((ComposerImpl) first, (ChangeList) second, (SlotReader) third,
                        (MovableContentStateReference) fourth);
            default:
                return CropImageViewKt.onCropImage((CropImage2State) first, (CoroutineScope) second,
                        (MutableState) third, (ImageBitmap) fourth);
        }
    }
}
