package androidx.compose.animation;

/**
 * The hash step TextRenderFlags.hashCode chains: the hash so far times the factor, plus the
 * flag's hash.
 */
public final class f_2 {
    /**
     * Int overflow wraps. Example: hash 1, factor 31, flag true gives 31 + 1231 = 1262.
     */
    public static int a(int hash, int factor, boolean flag) {
        return hash * factor + Boolean.hashCode(flag);
    }
}
