/*
 * Returns the ordinal of the platform BlendMode.PLUS constant.
 */
package androidx.compose.foundation.layout;

public final class u2_2 {
    public u2_2() {
    }

    public static final int a() {
        return android.graphics.BlendMode.PLUS.ordinal();
    }
}
