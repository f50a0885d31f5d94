/*
 * Accepts exactly 0, 1 and 2 through a; every other int, negatives included, is rejected.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class LevelVerifier implements y2_2 {

    public static final LevelVerifier INSTANCE = new LevelVerifier();

    @Override
    public final boolean a(int number) {
        return number == 0 || number == 1 || number == 2;
    }
}
