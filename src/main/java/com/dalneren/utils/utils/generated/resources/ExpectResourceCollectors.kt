/*
 * Each platform's actual fills these maps. With them, code can fetch a drawable, a string, a
 * string array, a plural or a font by a name known only at run time, not through a generated
 * accessor.
 */
package com.dalneren.utils.utils.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

// The expected side of ActualResourceCollectors.kt: every resource of the library by name.

internal expect val Res.allDrawableResources: Map<String, DrawableResource>

/**
 * A lookup with a name absent from the map returns null, so callers must handle a missing
 * resource.
 */
internal expect val Res.allStringResources: Map<String, StringResource>

internal expect val Res.allStringArrayResources: Map<String, StringArrayResource>

internal expect val Res.allPluralStringResources: Map<String, PluralStringResource>

internal expect val Res.allFontResources: Map<String, FontResource>
