/*
 * One two-argument Kotlin function whose job is fixed by the kind given at construction. Kind 0
 * saves a LinkAnnotation.Clickable through SaversKt.t. Any other kind passes a Bitmap and a String
 * to CaptureActivity.logFloatingCapture.
 */
package androidx.compose.ui.text;

import android.graphics.Bitmap;

import androidx.compose.runtime.saveable.SaverScope;

import capture.CaptureActivity;

import kotlin.jvm.functions.Function2;

public final class ClickableOrBitmapFunction implements Function2 {
    public final int kind;

    public ClickableOrBitmapFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast without checks, so arguments of the wrong type for the chosen
        // kind throw ClassCastException.
        switch (this.kind) {
            case 0:
                return SaversKt.t((SaverScope) obj, (LinkAnnotation.Clickable) obj2);
            default:
                return CaptureActivity.logFloatingCapture((Bitmap) obj, (String) obj2);
        }
    }
}
