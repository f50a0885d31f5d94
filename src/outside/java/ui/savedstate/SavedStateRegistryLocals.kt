/*
 * Exposes the composition local for the saved-state registry owner, taken reflectively from
 * Compose UI when available and not deprecated, else a static local that throws if read without a
 * provider.
 */
package ui.savedstate

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import x1.e_2

object SavedStateRegistryLocals {
  val localSavedStateRegistryOwner: ProvidableCompositionLocal<e_2> =
    findLocalSavedStateRegistryOwner() ?: staticCompositionLocalOf { error("LocalSavedStateRegistryOwner not present") }

  // Reuses the platform's composition local unless it is missing or marked deprecated
  private fun findLocalSavedStateRegistryOwner(): ProvidableCompositionLocal<e_2>? {
    // A missing class or method, a null class loader or an invocation error all become null, so
    // the fallback is used.
    return runCatching {
      val classLoader = e_2::class.java.classLoader!!
      val method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        .getMethod("getLocalSavedStateRegistryOwner")
      if (method.annotations.any { it is Deprecated }) {
        null
      } else {
        // Only the raw type is checked at runtime; a wrong object type yields null.
        method.invoke(null) as? ProvidableCompositionLocal<e_2>
      }
    }.getOrNull()
  }
}
