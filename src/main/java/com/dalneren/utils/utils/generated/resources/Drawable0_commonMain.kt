/*
 * Declares each drawable of the common source set as a lazily built DrawableResource extension on
 * Res.drawable, each pointing at one XML file under a shared path prefix. The collector function
 * registers every one of them by short name, which is how Res.allDrawableResources gets its
 * entries. Plain accessor functions then hand out some of the same instances to callers that don't
 * use the extension syntax. Because each property is lazy, a resource object is created once, and
 * the property, the map and the accessor all share that one instance.
 */
package com.dalneren.utils.utils.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Every item path starts with this prefix, e.g. crop_cancel resolves to
 * "composeResources/com.dalneren.utils.utils.generated.resources/drawable/crop_cancel.xml";
 * renaming the folder means changing only this constant.
 */
private const val MD: String = "composeResources/com.dalneren.utils.utils.generated.resources/"

/**
 * The id is "drawable:" plus the name, and the single ResourceItem has an empty qualifier set, so
 * the same file is used for every locale, theme and density; offset and size of -1 mean the whole
 * file is read rather than a slice of it.
 */
internal val Res.drawable.crop_cancel: DrawableResource by lazy {
  DrawableResource(
    "drawable:crop_cancel",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/crop_cancel.xml", -1, -1),
    )
  )
}


internal val Res.drawable.crop_confirm: DrawableResource by lazy {
  DrawableResource(
    "drawable:crop_confirm",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/crop_confirm.xml", -1, -1),
    )
  )
}


internal val Res.drawable.crop_paint: DrawableResource by lazy {
  DrawableResource(
    "drawable:crop_paint",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/crop_paint.xml", -1, -1),
    )
  )
}


internal val Res.drawable.crop_polygon: DrawableResource by lazy {
  DrawableResource(
    "drawable:crop_polygon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/crop_polygon.xml", -1, -1),
    )
  )
}


internal val Res.drawable.crop_rect: DrawableResource by lazy {
  DrawableResource(
    "drawable:crop_rect",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/crop_rect.xml", -1, -1),
    )
  )
}


internal val Res.drawable.crop_round: DrawableResource by lazy {
  DrawableResource(
    "drawable:crop_round",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/crop_round.xml", -1, -1),
    )
  )
}


internal val Res.drawable.item_add: DrawableResource by lazy {
  DrawableResource(
    "drawable:item_add",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/item_add.xml", -1, -1),
    )
  )
}


internal val Res.drawable.item_delete: DrawableResource by lazy {
  DrawableResource(
    "drawable:item_delete",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/item_delete.xml", -1, -1),
    )
  )
}


internal val Res.drawable.map_item_close: DrawableResource by lazy {
  DrawableResource(
    "drawable:map_item_close",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/map_item_close.xml", -1, -1),
    )
  )
}


internal val Res.drawable.pref_next: DrawableResource by lazy {
  DrawableResource(
    "drawable:pref_next",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/pref_next.xml", -1, -1),
    )
  )
}


internal val Res.drawable.right_arrow: DrawableResource by lazy {
  DrawableResource(
    "drawable:right_arrow",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/right_arrow.xml", -1, -1),
    )
  )
}


internal val Res.drawable.rotation: DrawableResource by lazy {
  DrawableResource(
    "drawable:rotation",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/rotation.xml", -1, -1),
    )
  )
}


internal val Res.drawable.search: DrawableResource by lazy {
  DrawableResource(
    "drawable:search",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/search.xml", -1, -1),
    )
  )
}


/**
 * Same pattern as above: one XML file, no qualifiers and the whole file read; only the name and
 * path differ.
 */
internal val Res.drawable.window_control_button_windows_close: DrawableResource by lazy {
  DrawableResource(
    "drawable:window_control_button_windows_close",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/window_control_button_windows_close.xml", -1, -1),
    )
  )
}


internal val Res.drawable.window_control_button_windows_maximize: DrawableResource by lazy {
  DrawableResource(
    "drawable:window_control_button_windows_maximize",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/window_control_button_windows_maximize.xml", -1, -1),
    )
  )
}


internal val Res.drawable.window_control_button_windows_minimize: DrawableResource by lazy {
  DrawableResource(
    "drawable:window_control_button_windows_minimize",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/window_control_button_windows_minimize.xml", -1, -1),
    )
  )
}


internal val Res.drawable.window_control_button_windows_restore: DrawableResource by lazy {
  DrawableResource(
    "drawable:window_control_button_windows_restore",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/window_control_button_windows_restore.xml", -1, -1),
    )
  )
}

/**
 * Puts 17 entries into the caller's map, each keyed by the bare name without the "drawable:"
 * prefix. Reading each property here forces its lazy initializer, so one call creates all 17
 * resource objects. put overwrites an existing key, so calling this twice on one map leaves the
 * same 17 entries.
 */
@OptIn(ExperimentalResourceApi::class)
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Each key must match the file name in the resource's path; a lookup of "crop_cancel" in the map
  // returns the same instance as Res.drawable.crop_cancel.
  map.put("crop_cancel", Res.drawable.crop_cancel)
  map.put("crop_confirm", Res.drawable.crop_confirm)
  map.put("crop_paint", Res.drawable.crop_paint)
  map.put("crop_polygon", Res.drawable.crop_polygon)
  map.put("crop_rect", Res.drawable.crop_rect)
  map.put("crop_round", Res.drawable.crop_round)
  map.put("item_add", Res.drawable.item_add)
  map.put("item_delete", Res.drawable.item_delete)
  map.put("map_item_close", Res.drawable.map_item_close)
  map.put("pref_next", Res.drawable.pref_next)
  map.put("right_arrow", Res.drawable.right_arrow)
  map.put("rotation", Res.drawable.rotation)
  map.put("search", Res.drawable.search)
  map.put("window_control_button_windows_close", Res.drawable.window_control_button_windows_close)
  map.put("window_control_button_windows_maximize", Res.drawable.window_control_button_windows_maximize)
  map.put("window_control_button_windows_minimize", Res.drawable.window_control_button_windows_minimize)
  map.put("window_control_button_windows_restore", Res.drawable.window_control_button_windows_restore)
}

// The forms in which the app's code reads these drawables: one function per drawable, called
// without receiver (Java sees each as a static method of Drawable0_commonMainKt).
internal fun cropConfirmDrawable(): DrawableResource = Res.drawable.crop_confirm

/**
 * Each call returns the one cached instance of Res.drawable.crop_paint, not a new object.
 */
internal fun cropPaintDrawable(): DrawableResource = Res.drawable.crop_paint

internal fun cropPolygonDrawable(): DrawableResource = Res.drawable.crop_polygon

/**
 * Same lazily cached instance as Res.drawable.item_add, so comparing it by identity with a map
 * entry succeeds.
 */
internal fun getItemAddDrawable(): DrawableResource = Res.drawable.item_add

/**
 * Unlike the others, this name keeps the underscores of the resource name; it still returns the
 * cached window_control_button_windows_minimize instance.
 */
internal fun getWindow_control_button_windows_minimize(): DrawableResource =
  Res.drawable.window_control_button_windows_minimize

/**
 * Reading this before the collector runs still triggers the lazy initializer, so the order of
 * calls doesn't matter.
 */
internal fun mapItemCloseDrawable(): DrawableResource = Res.drawable.map_item_close

internal fun prefNextDrawable(): DrawableResource = Res.drawable.pref_next

/**
 * Returns the cached maximize resource; the restore, close and minimize variants are separate
 * instances with their own paths.
 */
internal fun windowControlButtonWindowsMaximizeDrawable(): DrawableResource =
  Res.drawable.window_control_button_windows_maximize
