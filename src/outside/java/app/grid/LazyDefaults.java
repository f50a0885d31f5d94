/*
 * Holds one shared value that is computed lazily on first access and reused after that.
 */
package app.grid;

import androidx.compose.foundation.gestures.e0;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDefaults {
  public static final Lazy lazyValue = LazyKt.lazy(new e0(7));
}
