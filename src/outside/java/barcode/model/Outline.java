/*
 * Holds three strings, four lists and an h1_2 frame; getFrame returns h1_2.s() when no frame is
 * set. As in Detection, r keeps a memoized byte that starts at 2 and is rewritten to 0 or 1 by its
 * default branch. Its descriptor lists k1_2, BookshelfFavoriteContent and f1_2 as classes.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f7_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class Outline extends v2_2 implements z3_2 {
    private static final Outline DEFAULT_INSTANCE;
    private String code;
    private b3_2 pathB;
    private b3_2 pathC;
    private h1_2 frame;
    private b3_2 pathA;
    private int presenceBits;
    private byte memoizedInit;
    private String text;
    private b3_2 pathD;
    private String label;

    static {
        v2_2.n(Outline.class, DEFAULT_INSTANCE = new Outline());
    }

    public Outline() {
        this.memoizedInit = 2;
        this.code = "";
        this.text = "";
        // pathB, pathC and pathD are given the very object stored in pathA, so until one is
        // replaced, all four getters return the same list.
        this.pathA = g4_2.d;
        this.pathB = this.pathA;
        this.pathC = this.pathA;
        this.pathD = this.pathA;
        this.label = "";
    }

    public static Outline getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object r(int operationType, v2_2 options) {
        // Code 2 has no case and falls to the default branch, which records in memoizedInit
        // whether options was null; code 1 then returns that byte.
        return switch (operationType - 1) {
            case 0 -> Byte.valueOf(this.memoizedInit);
            case 2 ->
                new h4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", k1_2.class, "", BookshelfFavoriteContent.class, "", "", f1_2.class, ""});
            case 3 -> new Outline();
            case 4 -> new f7_2(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> {
                this.memoizedInit = (byte) (options == null ? 0 : 1);
                yield null;
            }
        };
    }

    public final h1_2 getFrame() {
        h1_2 frame = this.frame;
        return frame == null ? h1_2.s() : frame;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }

    public final b3_2 getPathD() {
        return this.pathD;
    }

    public final b3_2 getPathB() {
        return this.pathB;
    }

    public final b3_2 getPathA() {
        return this.pathA;
    }

    public final b3_2 getPathC() {
        return this.pathC;
    }
}
