/*
 * Returns the ordinal of the platform BlendMode.SRC_ATOP constant.
 */
package androidx.compose.foundation.layout;

public final class r2_2 {
    public r2_2() {
    }

    public static final int a() {
        return android.graphics.BlendMode.SRC_ATOP.ordinal();
    }
}
