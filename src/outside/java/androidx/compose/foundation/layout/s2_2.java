/*
 * Returns the ordinal of the platform BlendMode.DST_ATOP constant.
 */
package androidx.compose.foundation.layout;

public final class s2_2 {
    public s2_2() {
    }

    public static final int a() {
        return android.graphics.BlendMode.DST_ATOP.ordinal();
    }
}
