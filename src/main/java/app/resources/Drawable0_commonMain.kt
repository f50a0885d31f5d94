/*
 * Declares the app's drawables as lazy extension properties on Res.drawable. Each one pairs an id
 * of the form "drawable:<name>" with one XML file under a generated composeResources folder. The
 * prefixes APP and MIND pick that folder: the four map_layout entries read from MIND, and every
 * other entry reads from APP. The lazy delegate builds each DrawableResource the first time it is
 * read and returns the same object after that, so icons that are never shown are never built. The
 * file-level opt-in allows calls to ResourceItem and the DrawableResource constructor, which the
 * library marks as internal API.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the folder prefix for the app's own drawables. Joined with an entry's name, it gives for
 * example composeresources/mindmap.composeapp.generated.resources/drawable/ALayers.xml for
 * ALayers. It ends in a slash, so each accessor appends drawable/<name>.xml straight after it.
 */
private const val APP: String = "composeResources/mindmap.composeapp.generated.resources/"
/**
 * This is the prefix of the second resource folder, used only by the map_layout drawables. If a
 * drawable moves from one folder to the other, its accessor must switch between APP and MIND,
 * because the id does not show the folder.
 */
private const val MIND: String = "composeResources/mindmap.mind.generated.resources/"

/**
 * The empty qualifier set makes this the only item for every locale and density. The -1 offset and
 * size mark the whole file rather than a slice of it, unlike the strings, which point into a .cvr
 * file. In this entry and in every one below, three things match: the id after "drawable:", the
 * property name and the file name. Renaming only one of them separates the lookup from the file.
 */
val Res.drawable.ALayers: DrawableResource by lazy {
    DrawableResource("drawable:ALayers", setOf(ResourceItem(setOf(), "${APP}drawable/ALayers.xml", -1, -1)))
}

val Res.drawable.AViewDayOutlined: DrawableResource by lazy {
    DrawableResource("drawable:AViewDayOutlined", setOf(ResourceItem(setOf(), "${APP}drawable/AViewDayOutlined.xml", -1, -1)))
}

val Res.drawable.DHorizontalRuleRound: DrawableResource by lazy {
    DrawableResource("drawable:DHorizontalRuleRound", setOf(ResourceItem(setOf(), "${APP}drawable/DHorizontalRuleRound.xml", -1, -1)))
}

/**
 * From here on the names start with lower-case letters. The three capitalised names above come
 * first because the entries are sorted with capitals before small letters.
 */
val Res.drawable.add_mindmap: DrawableResource by lazy {
    DrawableResource("drawable:add_mindmap", setOf(ResourceItem(setOf(), "${APP}drawable/add_mindmap.xml", -1, -1)))
}

/**
 * clear and clearIcon are separate files under separate ids, and so are close and ic_close further
 * down. Swapping one for the other changes the image that is drawn.
 */
val Res.drawable.clear: DrawableResource by lazy {
    DrawableResource("drawable:clear", setOf(ResourceItem(setOf(), "${APP}drawable/clear.xml", -1, -1)))
}

val Res.drawable.clearIcon: DrawableResource by lazy {
    DrawableResource("drawable:clearIcon", setOf(ResourceItem(setOf(), "${APP}drawable/clearIcon.xml", -1, -1)))
}

val Res.drawable.close: DrawableResource by lazy {
    DrawableResource("drawable:close", setOf(ResourceItem(setOf(), "${APP}drawable/close.xml", -1, -1)))
}

val Res.drawable.computer: DrawableResource by lazy {
    DrawableResource("drawable:computer", setOf(ResourceItem(setOf(), "${APP}drawable/computer.xml", -1, -1)))
}

val Res.drawable.deleteIcon: DrawableResource by lazy {
    DrawableResource("drawable:deleteIcon", setOf(ResourceItem(setOf(), "${APP}drawable/deleteIcon.xml", -1, -1)))
}

/**
 * The four download icons (Default, Third, Fourth, Sixth) are distinct files. Sorting by name puts
 * Fourth and Sixth before Third.
 */
val Res.drawable.downloadIconDefault: DrawableResource by lazy {
    DrawableResource("drawable:downloadIconDefault", setOf(ResourceItem(setOf(), "${APP}drawable/downloadIconDefault.xml", -1, -1)))
}

val Res.drawable.downloadIconFourth: DrawableResource by lazy {
    DrawableResource("drawable:downloadIconFourth", setOf(ResourceItem(setOf(), "${APP}drawable/downloadIconFourth.xml", -1, -1)))
}

val Res.drawable.downloadIconSixth: DrawableResource by lazy {
    DrawableResource("drawable:downloadIconSixth", setOf(ResourceItem(setOf(), "${APP}drawable/downloadIconSixth.xml", -1, -1)))
}

val Res.drawable.downloadIconThird: DrawableResource by lazy {
    DrawableResource("drawable:downloadIconThird", setOf(ResourceItem(setOf(), "${APP}drawable/downloadIconThird.xml", -1, -1)))
}

val Res.drawable.eraserIcon: DrawableResource by lazy {
    DrawableResource("drawable:eraserIcon", setOf(ResourceItem(setOf(), "${APP}drawable/eraserIcon.xml", -1, -1)))
}

val Res.drawable.expandIcon: DrawableResource by lazy {
    DrawableResource("drawable:expandIcon", setOf(ResourceItem(setOf(), "${APP}drawable/expandIcon.xml", -1, -1)))
}

val Res.drawable.favorite: DrawableResource by lazy {
    DrawableResource("drawable:favorite", setOf(ResourceItem(setOf(), "${APP}drawable/favorite.xml", -1, -1)))
}

val Res.drawable.feedbackIcon: DrawableResource by lazy {
    DrawableResource("drawable:feedbackIcon", setOf(ResourceItem(setOf(), "${APP}drawable/feedbackIcon.xml", -1, -1)))
}

val Res.drawable.filter_center_focus: DrawableResource by lazy {
    DrawableResource("drawable:filter_center_focus", setOf(ResourceItem(setOf(), "${APP}drawable/filter_center_focus.xml", -1, -1)))
}

val Res.drawable.fishbone: DrawableResource by lazy {
    DrawableResource("drawable:fishbone", setOf(ResourceItem(setOf(), "${APP}drawable/fishbone.xml", -1, -1)))
}

val Res.drawable.history: DrawableResource by lazy {
    DrawableResource("drawable:history", setOf(ResourceItem(setOf(), "${APP}drawable/history.xml", -1, -1)))
}

val Res.drawable.horizontal: DrawableResource by lazy {
    DrawableResource("drawable:horizontal", setOf(ResourceItem(setOf(), "${APP}drawable/horizontal.xml", -1, -1)))
}

val Res.drawable.ic_arrow_down: DrawableResource by lazy {
    DrawableResource("drawable:ic_arrow_down", setOf(ResourceItem(setOf(), "${APP}drawable/ic_arrow_down.xml", -1, -1)))
}

val Res.drawable.ic_arrow_up: DrawableResource by lazy {
    DrawableResource("drawable:ic_arrow_up", setOf(ResourceItem(setOf(), "${APP}drawable/ic_arrow_up.xml", -1, -1)))
}

val Res.drawable.ic_back: DrawableResource by lazy {
    DrawableResource("drawable:ic_back", setOf(ResourceItem(setOf(), "${APP}drawable/ic_back.xml", -1, -1)))
}

val Res.drawable.ic_close: DrawableResource by lazy {
    DrawableResource("drawable:ic_close", setOf(ResourceItem(setOf(), "${APP}drawable/ic_close.xml", -1, -1)))
}

val Res.drawable.ic_eye_close: DrawableResource by lazy {
    DrawableResource("drawable:ic_eye_close", setOf(ResourceItem(setOf(), "${APP}drawable/ic_eye_close.xml", -1, -1)))
}

val Res.drawable.ic_eye_open: DrawableResource by lazy {
    DrawableResource("drawable:ic_eye_open", setOf(ResourceItem(setOf(), "${APP}drawable/ic_eye_open.xml", -1, -1)))
}

val Res.drawable.ic_vip: DrawableResource by lazy {
    DrawableResource("drawable:ic_vip", setOf(ResourceItem(setOf(), "${APP}drawable/ic_vip.xml", -1, -1)))
}

val Res.drawable.icon: DrawableResource by lazy {
    DrawableResource("drawable:icon", setOf(ResourceItem(setOf(), "${APP}drawable/icon.xml", -1, -1)))
}

val Res.drawable.item_icon: DrawableResource by lazy {
    DrawableResource("drawable:item_icon", setOf(ResourceItem(setOf(), "${APP}drawable/item_icon.xml", -1, -1)))
}

val Res.drawable.leadingIcon: DrawableResource by lazy {
    DrawableResource("drawable:leadingIcon", setOf(ResourceItem(setOf(), "${APP}drawable/leadingIcon.xml", -1, -1)))
}

val Res.drawable.left: DrawableResource by lazy {
    DrawableResource("drawable:left", setOf(ResourceItem(setOf(), "${APP}drawable/left.xml", -1, -1)))
}

/**
 * The four level_line drawables and smoothCurve further down are separate entries, and nothing in
 * this file links them to CurveStyle's ordinals.
 */
val Res.drawable.level_line_broken: DrawableResource by lazy {
    DrawableResource("drawable:level_line_broken", setOf(ResourceItem(setOf(), "${APP}drawable/level_line_broken.xml", -1, -1)))
}

val Res.drawable.level_line_curve: DrawableResource by lazy {
    DrawableResource("drawable:level_line_curve", setOf(ResourceItem(setOf(), "${APP}drawable/level_line_curve.xml", -1, -1)))
}

val Res.drawable.level_line_elbow: DrawableResource by lazy {
    DrawableResource("drawable:level_line_elbow", setOf(ResourceItem(setOf(), "${APP}drawable/level_line_elbow.xml", -1, -1)))
}

val Res.drawable.level_line_straight: DrawableResource by lazy {
    DrawableResource("drawable:level_line_straight", setOf(ResourceItem(setOf(), "${APP}drawable/level_line_straight.xml", -1, -1)))
}

val Res.drawable.logo: DrawableResource by lazy {
    DrawableResource("drawable:logo", setOf(ResourceItem(setOf(), "${APP}drawable/logo.xml", -1, -1)))
}

/**
 * This is the first of the four entries that read from MIND instead of APP. Its id keeps the same
 * drawable: form, so callers cannot tell which folder a drawable comes from.
 */
val Res.drawable.map_layout_down: DrawableResource by lazy {
    DrawableResource("drawable:map_layout_down", setOf(ResourceItem(setOf(), "${MIND}drawable/map_layout_down.xml", -1, -1)))
}

val Res.drawable.map_layout_tree: DrawableResource by lazy {
    DrawableResource("drawable:map_layout_tree", setOf(ResourceItem(setOf(), "${MIND}drawable/map_layout_tree.xml", -1, -1)))
}

val Res.drawable.map_layout_tree_up: DrawableResource by lazy {
    DrawableResource("drawable:map_layout_tree_up", setOf(ResourceItem(setOf(), "${MIND}drawable/map_layout_tree_up.xml", -1, -1)))
}

val Res.drawable.map_layout_up: DrawableResource by lazy {
    DrawableResource("drawable:map_layout_up", setOf(ResourceItem(setOf(), "${MIND}drawable/map_layout_up.xml", -1, -1)))
}

val Res.drawable.mark_icon: DrawableResource by lazy {
    DrawableResource("drawable:mark_icon", setOf(ResourceItem(setOf(), "${APP}drawable/mark_icon.xml", -1, -1)))
}

val Res.drawable.menu_book: DrawableResource by lazy {
    DrawableResource("drawable:menu_book", setOf(ResourceItem(setOf(), "${APP}drawable/menu_book.xml", -1, -1)))
}

val Res.drawable.overlay_icon: DrawableResource by lazy {
    DrawableResource("drawable:overlay_icon", setOf(ResourceItem(setOf(), "${APP}drawable/overlay_icon.xml", -1, -1)))
}

/**
 * The four pen drawables (ballpoint, fountain, marker, pencil) are each their own file under their
 * own id.
 */
val Res.drawable.pen_ballpoint: DrawableResource by lazy {
    DrawableResource("drawable:pen_ballpoint", setOf(ResourceItem(setOf(), "${APP}drawable/pen_ballpoint.xml", -1, -1)))
}

val Res.drawable.pen_fountain: DrawableResource by lazy {
    DrawableResource("drawable:pen_fountain", setOf(ResourceItem(setOf(), "${APP}drawable/pen_fountain.xml", -1, -1)))
}

val Res.drawable.pen_marker: DrawableResource by lazy {
    DrawableResource("drawable:pen_marker", setOf(ResourceItem(setOf(), "${APP}drawable/pen_marker.xml", -1, -1)))
}

val Res.drawable.pen_pencil: DrawableResource by lazy {
    DrawableResource("drawable:pen_pencil", setOf(ResourceItem(setOf(), "${APP}drawable/pen_pencil.xml", -1, -1)))
}

val Res.drawable.removeIcon: DrawableResource by lazy {
    DrawableResource("drawable:removeIcon", setOf(ResourceItem(setOf(), "${APP}drawable/removeIcon.xml", -1, -1)))
}

val Res.drawable.right: DrawableResource by lazy {
    DrawableResource("drawable:right", setOf(ResourceItem(setOf(), "${APP}drawable/right.xml", -1, -1)))
}

val Res.drawable.scaleBarIcon: DrawableResource by lazy {
    DrawableResource("drawable:scaleBarIcon", setOf(ResourceItem(setOf(), "${APP}drawable/scaleBarIcon.xml", -1, -1)))
}

val Res.drawable.scrollTopIcon: DrawableResource by lazy {
    DrawableResource("drawable:scrollTopIcon", setOf(ResourceItem(setOf(), "${APP}drawable/scrollTopIcon.xml", -1, -1)))
}

val Res.drawable.scroll_down: DrawableResource by lazy {
    DrawableResource("drawable:scroll_down", setOf(ResourceItem(setOf(), "${APP}drawable/scroll_down.xml", -1, -1)))
}

val Res.drawable.search: DrawableResource by lazy {
    DrawableResource("drawable:search", setOf(ResourceItem(setOf(), "${APP}drawable/search.xml", -1, -1)))
}

val Res.drawable.settings: DrawableResource by lazy {
    DrawableResource("drawable:settings", setOf(ResourceItem(setOf(), "${APP}drawable/settings.xml", -1, -1)))
}

val Res.drawable.smoothCurve: DrawableResource by lazy {
    DrawableResource("drawable:smoothCurve", setOf(ResourceItem(setOf(), "${APP}drawable/smoothCurve.xml", -1, -1)))
}

val Res.drawable.sortIcon: DrawableResource by lazy {
    DrawableResource("drawable:sortIcon", setOf(ResourceItem(setOf(), "${APP}drawable/sortIcon.xml", -1, -1)))
}

val Res.drawable.summaryIcon: DrawableResource by lazy {
    DrawableResource("drawable:summaryIcon", setOf(ResourceItem(setOf(), "${APP}drawable/summaryIcon.xml", -1, -1)))
}

val Res.drawable.toggleIcon: DrawableResource by lazy {
    DrawableResource("drawable:toggleIcon", setOf(ResourceItem(setOf(), "${APP}drawable/toggleIcon.xml", -1, -1)))
}

val Res.drawable.trailingIcon: DrawableResource by lazy {
    DrawableResource("drawable:trailingIcon", setOf(ResourceItem(setOf(), "${APP}drawable/trailingIcon.xml", -1, -1)))
}

/**
 * treeDownBoth and treeUpBoth read from APP, while the map_layout_tree entries read from MIND.
 * Names that look related can therefore still sit in different folders.
 */
val Res.drawable.treeDownBoth: DrawableResource by lazy {
    DrawableResource("drawable:treeDownBoth", setOf(ResourceItem(setOf(), "${APP}drawable/treeDownBoth.xml", -1, -1)))
}

val Res.drawable.treeUpBoth: DrawableResource by lazy {
    DrawableResource("drawable:treeUpBoth", setOf(ResourceItem(setOf(), "${APP}drawable/treeUpBoth.xml", -1, -1)))
}

/**
 * user_close_password_icon and user_open_password_icon are one pair of files.
 * visibility_password_hide and visibility_password_show, below, are a second, separate pair.
 */
val Res.drawable.user_close_password_icon: DrawableResource by lazy {
    DrawableResource("drawable:user_close_password_icon", setOf(ResourceItem(setOf(), "${APP}drawable/user_close_password_icon.xml", -1, -1)))
}

val Res.drawable.user_open_password_icon: DrawableResource by lazy {
    DrawableResource("drawable:user_open_password_icon", setOf(ResourceItem(setOf(), "${APP}drawable/user_open_password_icon.xml", -1, -1)))
}

val Res.drawable.user_return_icon: DrawableResource by lazy {
    DrawableResource("drawable:user_return_icon", setOf(ResourceItem(setOf(), "${APP}drawable/user_return_icon.xml", -1, -1)))
}

val Res.drawable.visibility_password_hide: DrawableResource by lazy {
    DrawableResource("drawable:visibility_password_hide", setOf(ResourceItem(setOf(), "${APP}drawable/visibility_password_hide.xml", -1, -1)))
}

val Res.drawable.visibility_password_show: DrawableResource by lazy {
    DrawableResource("drawable:visibility_password_show", setOf(ResourceItem(setOf(), "${APP}drawable/visibility_password_show.xml", -1, -1)))
}
