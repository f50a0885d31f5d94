/*
 * Holds a contact record of five text fields, set to empty strings by the constructor, plus two
 * BookshelfAllClick sub-records. The getters for those two return BookshelfAllClick.offsetGamma()
 * when the field is unset. The static block creates one shared default instance and registers it
 * through v2_2.n, and r returns it or builds new objects, depending on the operation code.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d7_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class Contacts extends v2_2 implements z3_2 {
    private static final Contacts DEFAULT_INSTANCE;
    private BookshelfAllClick primary;
    private int presenceBits;
    private String name;
    private BookshelfAllClick secondary;
    private String email;
    private String phone;
    private String address;
    private String url;

    static {
        v2_2.n(Contacts.class, DEFAULT_INSTANCE = new Contacts());
    }

    public Contacts() {
        this.name = "";
        this.url = "";
        this.email = "";
        this.phone = "";
        this.address = "";
    }

    public static Contacts getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object r(int operationType, v2_2 options) {
        // Codes are shifted down by one, so code 1 hits case 0 and returns 1, and code 2 returns
        // null. Codes 3 to 6 give a descriptor, a new Contacts, a d7_2 over the default, and the
        // default; other codes give null.
        return switch (operationType - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 ->
                new h4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3 -> new Contacts();
            case 4 -> new d7_2(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    /**
     * An unassigned field is replaced by BookshelfAllClick.offsetGamma(); getPrimary uses the same
     * fallback.
     */
    public final BookshelfAllClick getSecondary() {
        BookshelfAllClick click = this.secondary;
        return click == null ? BookshelfAllClick.offsetGamma() : click;
    }

    public final BookshelfAllClick getPrimary() {
        BookshelfAllClick click = this.primary;
        return click == null ? BookshelfAllClick.offsetGamma() : click;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }
}
