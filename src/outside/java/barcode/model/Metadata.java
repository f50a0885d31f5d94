/*
 * Holds a label and an items list, both assigned in the constructor, so neither starts as null.
 * The static block registers one shared default instance through v2_2.n. Depending on the
 * operation code, r returns the constant 1, a descriptor naming BookshelfRecycleContent.class, a
 * new Metadata, a y6_2 over the default, the default itself, or null.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y6_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class Metadata extends v2_2 implements z3_2 {
    private static final Metadata DEFAULT_INSTANCE;
    private b3_2 items;
    private int presenceBits;
    private String label;

    static {
        v2_2.n(Metadata.class, DEFAULT_INSTANCE = new Metadata());
    }

    public Metadata() {
        this.label = "";
        this.items = g4_2.d;
    }

    @Override
    public final Object r(int operationType, v2_2 options) {
        return switch (operationType - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 ->
                new h4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", BookshelfRecycleContent.class});
            case 3 -> new Metadata();
            case 4 -> new y6_2(DEFAULT_INSTANCE);
            case 5 ->  DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
