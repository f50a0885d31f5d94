/*
 * Accepts a number only when StrokePoint.fromNumber returns non-zero; Detection's descriptor lists
 * this shared INSTANCE.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class NonZeroVerifier implements y2_2 {

    public static final NonZeroVerifier INSTANCE = new NonZeroVerifier();

    @Override
    public final boolean a(int number) {
        return StrokePoint.fromNumber(number) != 0;
    }
}
