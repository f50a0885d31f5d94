/*
 * Declares two lazily built font resources, each one .ttf under the MD prefix with no qualifiers,
 * plus a collector that puts both into a caller's map by short name.
 */
package com.dalneren.utils.utils.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

@OptIn(InternalResourceApi::class)
private const val MD: String = "composeResources/com.dalneren.utils.utils.generated.resources/"

@OptIn(InternalResourceApi::class)
internal val Res.font.base: FontResource by lazy {
  FontResource(
    "font:base",
    setOf(
      ResourceItem(emptySet(), "${MD}font/base.ttf", -1, -1),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.font.base2: FontResource by lazy {
  FontResource(
    "font:base2",
    setOf(
      ResourceItem(emptySet(), "${MD}font/base2.ttf", -1, -1),
    ),
  )
}
@OptIn(InternalResourceApi::class)
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Reading each property runs its lazy initializer once; existing keys are overwritten.
  map["base"] = Res.font.base
  map["base2"] = Res.font.base2
}
