/*
 * Declares an empty class with no members and no behavior.
 */
package androidx.compose.material3.internal;

public final class k0 {
}
