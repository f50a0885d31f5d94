/*
 * Accepts a number only when Kind.fromNumber maps it to a non-zero value; Detection's descriptor
 * uses the shared INSTANCE.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

import enums.Kind;

public final class NonZeroKindVerifier implements y2_2 {

    public static final NonZeroKindVerifier INSTANCE = new NonZeroKindVerifier();

    @Override
    public final boolean a(int number) {
        return Kind.fromNumber(number) != 0;
    }
}
