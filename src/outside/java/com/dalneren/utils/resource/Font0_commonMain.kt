/*
 * Registers the single font "base" by name and defines it lazily, with id "font:base" and path
 * ".../font/base.ttf", using the same delegate pattern as the drawables.
 */
package com.dalneren.utils.resource

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Marked with the opt-in annotation itself, so every caller must opt in, as buildAllFontResources
 * does.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("base", Res.font.base)
}

private const val resourceDirectory: String = "composeResources/com.dalneren.utils.resource/"

private val baseDelegate = lazy { baseFont() }

internal val Res.font.base: FontResource
  get() = baseDelegate.value

@OptIn(InternalResourceApi::class)
private fun baseFont(): FontResource = FontResource(
  "font:base",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}font/base.ttf", -1, -1),
  )
)
