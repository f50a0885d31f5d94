/*
 * Describes one detection: text fields, raw int codes for type and kind, a points list, a bounding
 * box, and many optional sub-records. Presence of the sub-records is tracked as bits in
 * presenceBits, and each has-method tests one bit. Each object getter returns the stored value, or
 * that type's default instance when the field is null. Type and kind pass through
 * StrokePoint.fromNumber and Kind.fromNumber, with 0 reported as 1. The verifiers and
 * OutlineBuilder are named in the descriptor that r builds.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

import enums.Kind;

public final class Detection extends v2_2 implements z3_2 {
    private static final Detection DEFAULT_INSTANCE;
    private int typeCode;
    private double confidence;
    private int kind;
    private z1_2 rawData;
    private String displayValue;
    private Direction position;
    private Outline barcodeInfo;
    private Progress sizeInfo;
    private b3_2 points;
    private Contacts contents;
    private BookshelfHistoryContent shape;
    private Value formatInfo;
    private BookshelfFavoriteContent extras;
    private SearchTask summary;
    private boolean valid;
    private k1_2 boundingBox;
    private z1_2 rawExtras;
    private ScanOptions scanOptions;
    private int presenceBits;
    private Metadata metadata;
    private a3_2 blocks;
    private String rawText;
    private b3_2 cornerPoints;
    /**
     * Cached answer for operation code 1: it starts at 2, and the default branch of r overwrites
     * it with 0 or 1.
     */
    private byte memoizedInit;

    static {
        v2_2.n(Detection.class, DEFAULT_INSTANCE = new Detection());
    }

    public Detection() {
        this.memoizedInit = 2;
        this.rawData = z1_2.b;
        this.displayValue = "";
        // points and cornerPoints start as the very same g4_2.d object, which is why setPoint may
        // replace the list before writing.
        b3_2 emptyList = g4_2.d;
        this.points = emptyList;
        this.blocks = w2_2.d;
        this.rawText = "";
        this.cornerPoints = emptyList;
        this.valid = true;
        // rawExtras starts as the same z1_2.b value just given to rawData.
        this.rawExtras = this.rawData;
    }

    /**
     * When list.S() is false, the list is first replaced by list.e(n), where n is 10 for an empty
     * list and twice the size otherwise (size 4 gives 8). set then writes value at index into the
     * replacement.
     */
    public static void setPoint(Detection detection, int index, OutlineBuilder value) {
        b3_2 list = detection.points;
        if (!list.S()) {
            int n = list.size();
            detection.points = list.e(n == 0 ? 10 : n + n);
        }
        detection.points.set(index, value);
    }

    public final Value getFormatInfo() {
        Value value = this.formatInfo;
        return value == null ? Value.getDefaultInstance() : value;
    }


    public final Progress getSizeInfo() {
        Progress progress = this.sizeInfo;
        return progress == null ? Progress.getDefaultInstance() : progress;
    }


    public final Direction getPosition() {
        Direction direction = this.position;
        return direction == null ? Direction.getDefaultInstance() : direction;
    }

    public final z1_2 getRawData() {
        return this.rawData;
    }

    public final String getDisplayValue() {
        return this.displayValue;
    }

    public final b3_2 getPoints() {
        return this.points;
    }

    /**
     * Bit 0x1000 marks contents; the other has-methods test 0x20, 0x2000, 0x40, 0x800, 0x80,
     * 0x100, 0x400 and 0x200 the same way.
     */
    public final boolean hasContents() {
        return (this.presenceBits & 0x1000) != 0;
    }

    public final boolean hasBarcodeInfo() {
        return (this.presenceBits & 0x20) != 0;
    }

    public final boolean hasShape() {
        return (this.presenceBits & 0x2000) != 0;
    }

    public final boolean hasExtras() {
        return (this.presenceBits & 0x40) != 0;
    }

    public final boolean hasSummary() {
        return (this.presenceBits & 0x800) != 0;
    }

    public final boolean hasBoundingBox() {
        return (this.presenceBits & 0x80) != 0;
    }

    public final boolean hasFormatInfo() {
        return (this.presenceBits & 0x100) != 0;
    }

    public final boolean hasSizeInfo() {
        return (this.presenceBits & 0x400) != 0;
    }

    public final boolean hasPosition() {
        return (this.presenceBits & 0x200) != 0;
    }

    /**
     * Whenever StrokePoint.fromNumber returns 0 this returns 1 instead; any other result passes
     * through unchanged.
     */
    public final int getTypeOrDefault() {
        int type = StrokePoint.fromNumber(this.typeCode);
        return type == 0 ? 1 : type;
    }

    @Override
    public final Object r(int operationType, v2_2 options) {
        // Code 1 returns the memoized byte. Code 3 builds a descriptor listing NonZeroVerifier,
        // NonZeroKindVerifier and OutlineBuilder.class twice. Codes 4 to 6 give a new Detection, a
        // DetectionBuilder over the default, and the default itself.
        return switch (operationType - 1) {
            case 0 -> Byte.valueOf(this.memoizedInit);
            case 2 ->
                new h4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", NonZeroVerifier.INSTANCE, "", "", "", NonZeroKindVerifier.INSTANCE, "", "", "", "", "", "", "", OutlineBuilder.class, "", "", OutlineBuilder.class, "", "", "", "", "", "", "", "", ""});
            case 3 -> new Detection();
            case 4 -> new DetectionBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            // Code 2, which has no case, and any unknown code land here. memoizedInit becomes 1
            // for non-null options and 0 otherwise, and null is returned.
            default -> {
                this.memoizedInit = (byte) (options == null ? 0 : 1);
                yield null;
            }
        };
    }

    /**
     * Same fallback as getTypeOrDefault, applied to kind through Kind.fromNumber.
     */
    public final int getKindOrDefault() {
        int kindOrDefault = Kind.fromNumber(this.kind);
        return kindOrDefault == 0 ? 1 : kindOrDefault;
    }

    public final int getPointCount() {
        return this.points.size();
    }

    /**
     * An unset box is replaced by k1_2.s().
     */
    public final k1_2 getBoundingBox() {
        k1_2 box = this.boundingBox;
        return box == null ? k1_2.s() : box;
    }

    public final Contacts getContents() {
        Contacts contact = this.contents;
        return contact == null ? Contacts.getDefaultInstance() : contact;
    }

    public final Outline getBarcodeInfo() {
        Outline outline = this.barcodeInfo;
        return outline == null ? Outline.getDefaultInstance() : outline;
    }

    public final BookshelfHistoryContent getShape() {
        BookshelfHistoryContent shape2 = this.shape;
        return shape2 == null ? BookshelfHistoryContent.getDefaultInstance() : shape2;
    }

    public final BookshelfFavoriteContent getExtras() {
        BookshelfFavoriteContent extras2 = this.extras;
        return extras2 == null ? BookshelfFavoriteContent.getDefaultInstance() : extras2;
    }

    public final SearchTask getSummary() {
        SearchTask summary2 = this.summary;
        return summary2 == null ? SearchTask.getDefaultInstance() : summary2;
    }
}
