/*
 * Registers each drawable of the shared resource set by name and defines one lazily created
 * DrawableResource per drawable. Every drawable follows the same pattern: a private lazy delegate,
 * an internal extension property on Res.drawable that reads it, and a private factory that builds
 * the resource from a string id and one file path under resourceDirectory. The collector reads
 * every property, so calling it forces all fifteen delegates; reading a single property creates
 * only that one.
 */
package com.dalneren.utils.resource

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Called by buildAllDrawableResources with a fresh map; it only puts entries, so any entries
 * already in the map under other keys are left as they are.
 */
@OptIn(InternalResourceApi::class)
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Each key equals the property name and the name part of the resource id, so "crop_cancel" maps
  // to the resource whose id is "drawable:crop_cancel".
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
  map.put("window_control_button_windows_close", Res.drawable.window_control_button_windows_close)
  map.put("window_control_button_windows_maximize", Res.drawable.window_control_button_windows_maximize)
  map.put("window_control_button_windows_minimize", Res.drawable.window_control_button_windows_minimize)
  map.put("window_control_button_windows_restore", Res.drawable.window_control_button_windows_restore)
}

/**
 * Ends with a slash so that appending "drawable/<name>.xml" gives a full path; it is private to
 * this file, so the font file's constant with the same name does not clash.
 */
private const val resourceDirectory: String = "composeResources/com.dalneren.utils.resource/"

/**
 * Holds the built resource; lazy creates it on first access and returns the same instance
 * afterwards.
 */
private val cropCancelDelegate = lazy { cropCancelDrawable() }

/**
 * Internal, so code outside the module can reach this drawable only through the public
 * allDrawableResources map.
 */
internal val Res.drawable.crop_cancel: DrawableResource
  get() = cropCancelDelegate.value

/**
 * Builds the resource from the id "drawable:crop_cancel" and a set with one ResourceItem; its
 * empty qualifier set makes it the single unqualified variant, and its path resolves to
 * "composeResources/com.dalneren.utils.resource/drawable/crop_cancel.xml".
 */
@OptIn(InternalResourceApi::class)
private fun cropCancelDrawable(): DrawableResource = DrawableResource(
  "drawable:crop_cancel",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/crop_cancel.xml", -1, -1),
  )
)

/**
 * The same delegate, property and factory pattern repeats for each remaining drawable; in every
 * case the map key, the id suffix and the file name are the same string, and only that string
 * changes.
 */
private val cropConfirmDelegate = lazy { cropConfirmDrawable() }

internal val Res.drawable.crop_confirm: DrawableResource
  get() = cropConfirmDelegate.value

@OptIn(InternalResourceApi::class)
private fun cropConfirmDrawable(): DrawableResource = DrawableResource(
  "drawable:crop_confirm",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/crop_confirm.xml", -1, -1),
  )
)

private val cropPaintDelegate = lazy { cropPaintDrawable() }

internal val Res.drawable.crop_paint: DrawableResource
  get() = cropPaintDelegate.value

@OptIn(InternalResourceApi::class)
private fun cropPaintDrawable(): DrawableResource = DrawableResource(
  "drawable:crop_paint",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/crop_paint.xml", -1, -1),
  )
)

private val cropPolygonDelegate = lazy { cropPolygonDrawable() }

internal val Res.drawable.crop_polygon: DrawableResource
  get() = cropPolygonDelegate.value

@OptIn(InternalResourceApi::class)
private fun cropPolygonDrawable(): DrawableResource = DrawableResource(
  "drawable:crop_polygon",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/crop_polygon.xml", -1, -1),
  )
)

private val cropRectDelegate = lazy { cropRectDrawable() }

internal val Res.drawable.crop_rect: DrawableResource
  get() = cropRectDelegate.value

@OptIn(InternalResourceApi::class)
private fun cropRectDrawable(): DrawableResource = DrawableResource(
  "drawable:crop_rect",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/crop_rect.xml", -1, -1),
  )
)

private val cropRoundDelegate = lazy { cropRoundDrawable() }

internal val Res.drawable.crop_round: DrawableResource
  get() = cropRoundDelegate.value

@OptIn(InternalResourceApi::class)
private fun cropRoundDrawable(): DrawableResource = DrawableResource(
  "drawable:crop_round",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/crop_round.xml", -1, -1),
  )
)

private val itemAddDelegate = lazy { itemAddDrawable() }

internal val Res.drawable.item_add: DrawableResource
  get() = itemAddDelegate.value

@OptIn(InternalResourceApi::class)
private fun itemAddDrawable(): DrawableResource = DrawableResource(
  "drawable:item_add",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/item_add.xml", -1, -1),
  )
)

private val itemDeleteDelegate = lazy { itemDeleteDrawable() }

internal val Res.drawable.item_delete: DrawableResource
  get() = itemDeleteDelegate.value

@OptIn(InternalResourceApi::class)
private fun itemDeleteDrawable(): DrawableResource = DrawableResource(
  "drawable:item_delete",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/item_delete.xml", -1, -1),
  )
)

private val mapItemCloseDelegate = lazy { mapItemCloseDrawable() }

internal val Res.drawable.map_item_close: DrawableResource
  get() = mapItemCloseDelegate.value

@OptIn(InternalResourceApi::class)
private fun mapItemCloseDrawable(): DrawableResource = DrawableResource(
  "drawable:map_item_close",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/map_item_close.xml", -1, -1),
  )
)

private val prefNextDelegate = lazy { prefNextDrawable() }

internal val Res.drawable.pref_next: DrawableResource
  get() = prefNextDelegate.value

@OptIn(InternalResourceApi::class)
private fun prefNextDrawable(): DrawableResource = DrawableResource(
  "drawable:pref_next",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/pref_next.xml", -1, -1),
  )
)

private val rightArrowDelegate = lazy { rightArrowDrawable() }

internal val Res.drawable.right_arrow: DrawableResource
  get() = rightArrowDelegate.value

@OptIn(InternalResourceApi::class)
private fun rightArrowDrawable(): DrawableResource = DrawableResource(
  "drawable:right_arrow",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/right_arrow.xml", -1, -1),
  )
)

/**
 * The lambda body is split over two lines only for width; the delegate is built the same way as
 * the others.
 */
private val windowControlButtonWindowsCloseDelegate = lazy {
    windowControlButtonWindowsCloseDrawable() }

internal val Res.drawable.window_control_button_windows_close: DrawableResource
  get() = windowControlButtonWindowsCloseDelegate.value

/**
 * The id and path follow the same rule: "drawable:window_control_button_windows_close" and
 * ".../drawable/window_control_button_windows_close.xml".
 */
@OptIn(InternalResourceApi::class)
private fun windowControlButtonWindowsCloseDrawable(): DrawableResource = DrawableResource(
  "drawable:window_control_button_windows_close",
  setOf(
    ResourceItem(setOf(), "${resourceDirectory}drawable/window_control_button_windows_close.xml",
        -1, -1),
  )
)

private val windowControlButtonWindowsMaximizeDelegate = lazy {
    windowControlButtonWindowsMaximizeDrawable() }

internal val Res.drawable.window_control_button_windows_maximize: DrawableResource
  get() = windowControlButtonWindowsMaximizeDelegate.value

@OptIn(InternalResourceApi::class)
private fun windowControlButtonWindowsMaximizeDrawable(): DrawableResource = DrawableResource(
  "drawable:window_control_button_windows_maximize",
  setOf(
    ResourceItem(setOf(),
        "${resourceDirectory}drawable/window_control_button_windows_maximize.xml", -1, -1),
  )
)

private val windowControlButtonWindowsMinimizeDelegate = lazy {
    windowControlButtonWindowsMinimizeDrawable() }

internal val Res.drawable.window_control_button_windows_minimize: DrawableResource
  get() = windowControlButtonWindowsMinimizeDelegate.value

@OptIn(InternalResourceApi::class)
private fun windowControlButtonWindowsMinimizeDrawable(): DrawableResource = DrawableResource(
  "drawable:window_control_button_windows_minimize",
  setOf(
    ResourceItem(setOf(),
        "${resourceDirectory}drawable/window_control_button_windows_minimize.xml", -1, -1),
  )
)

/**
 * The last of the four window control drawables; like the others, it is created only when first
 * read, either directly or through the collector.
 */
private val windowControlButtonWindowsRestoreDelegate = lazy {
    windowControlButtonWindowsRestoreDrawable() }

internal val Res.drawable.window_control_button_windows_restore: DrawableResource
  get() = windowControlButtonWindowsRestoreDelegate.value

/**
 * The path argument is wrapped onto its own line, which changes nothing about the built resource.
 */
@OptIn(InternalResourceApi::class)
private fun windowControlButtonWindowsRestoreDrawable(): DrawableResource = DrawableResource(
  "drawable:window_control_button_windows_restore",
  setOf(
    ResourceItem(setOf(),
        "${resourceDirectory}drawable/window_control_button_windows_restore.xml", -1, -1),
  )
)
