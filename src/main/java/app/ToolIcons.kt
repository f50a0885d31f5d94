/*
 * Builds the tool row and shape grid drawables by file name, each pointing at an XML file under
 * the generated composeapp resources folder. The file-level opt-in is needed because
 * DrawableResource and ResourceItem are built directly here, and the resources library marks that
 * API internal. Each icon is created on its first read and reused after that.
 */
@file:OptIn(InternalResourceApi::class)

package app

import action.ColorPickerMode
import app.zalbenix.LazyComposeServices
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// The map's tool row icons (app/screen/MainToolsLayoutContent), from the app's drawables.

internal fun appDrawable(name: String, module: String = "composeapp") =
    DrawableResource("drawable:$name", setOf(ResourceItem(setOf(), "composeResources/mindmap.$module.generated.resources/drawable/$name.xml", -1, -1)))

/**
 * Each name must match an XML file in the drawable folder. For example, "pencil" gives the path
 * composeResources/mindmap.composeapp.generated.resources/drawable/pencil.xml.
 */
private val pencilIcon by lazy { appDrawable("pencil") }
private val markerIcon by lazy { appDrawable("mark_pen") }
private val penIcon by lazy { appDrawable("pen_fountain") }
private val ballPenIcon by lazy { appDrawable("ballpointpen") }
private val eraserIcon by lazy { appDrawable("eraser") }
private val cropIcon by lazy { appDrawable("selection") }
private val addBoxIcon by lazy { appDrawable("add") }
private val linkIcon by lazy { appDrawable("mode_linkline") }
private val shapesIcon by lazy { appDrawable("shape_circle") }
private val homeIcon by lazy { appDrawable("menu_book") }
private val moreVertIcon by lazy { appDrawable("menu_more") }

/**
 * These are extension properties, so callers read them as members of LazyComposeServices. Each one
 * returns a cached drawable from above instead of building a new one.
 */
val LazyComposeServices.pencil: DrawableResource get() = pencilIcon
val LazyComposeServices.marker: DrawableResource get() = markerIcon
val LazyComposeServices.pen: DrawableResource get() = penIcon
val LazyComposeServices.ballPen: DrawableResource get() = ballPenIcon
val LazyComposeServices.eraser: DrawableResource get() = eraserIcon
val LazyComposeServices.crop: DrawableResource get() = cropIcon
val LazyComposeServices.addBox: DrawableResource get() = addBoxIcon
val LazyComposeServices.link: DrawableResource get() = linkIcon
val LazyComposeServices.shapes: DrawableResource get() = shapesIcon
val LazyComposeServices.home: DrawableResource get() = homeIcon
val LazyComposeServices.moreVert: DrawableResource get() = moreVertIcon

// The shape toolbar's type grid (app/cardstyle/GridIconItemContent): the shape drawables the build names.
private val shapeIcons by lazy {
    // Only five modes have a drawable of their own, and mapValues turns each of those names into a
    // resource. Any other mode, such as RECTANGLE, finds no entry here, so shapeIcon falls back to
    // shapesIcon.
    mapOf(
        ColorPickerMode.ARROW_LEFT to "shape_both_arrow_line", ColorPickerMode.ELLIPSE to "shape_circle",
        ColorPickerMode.BEZIER to "shape_bezier", ColorPickerMode.HORIZONTAL_AXIS to "shape_cross_axis",
        ColorPickerMode.VERTICAL_AXIS to "shape_axis",
    ).mapValues { appDrawable(it.value) }
}

/** The type grid's icon of [mode]: the drawable of that shape, else the tool row's shapes icon. */
fun shapeIcon(mode: ColorPickerMode): DrawableResource = shapeIcons[mode] ?: shapesIcon
