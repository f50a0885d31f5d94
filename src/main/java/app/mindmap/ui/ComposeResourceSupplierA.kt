/*
 * Maps an integer selector to one fixed value on each call: Compose Multiplatform drawable and
 * string resource descriptors, a message string, Unit, or the result of getAutoAdjustCardEntry.
 * Callers hold the instance as a plain Function0 and call invoke whenever they need the value. The
 * selector never changes after construction, and nothing is cached, so every call builds a new
 * descriptor.
 */
package app.mindmap.ui

import com.dalneren.utils.utils.generated.resources.getAutoAdjustCardEntry
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Supplies the value picked by the selector each time it is invoked.
@OptIn(InternalResourceApi::class)
class ComposeResourceSupplierA(val selector: Int) : Function0<Any?> {
  /**
   * Selectors 0, 1 and 2, and any value below 0 or above 15, match no branch and reach the else
   * branch, so they all get the network_error string instead of failing.
   */
  override fun invoke(): Any? {
    when (this.selector) {
      // This is the only branch that calls other code, and its result is passed through unchanged,
      // so the return type stays Any? and callers must cast.
      3 -> return getAutoAdjustCardEntry()
      4 -> return "uploadFilesInfosBundle: zip failed"
      // Selectors 5 and 6 both return Unit as a value rather than null, so a caller cannot tell
      // them apart by the result.
      5 -> return Unit
      6 -> return Unit
      // Drawable items carry no qualifiers, so one file serves every locale, and they use -1 for
      // offset and size. The string entries below instead point at a span inside a shared .cvr
      // file.
      7 -> return DrawableResource("drawable:level_line_broken", setOf(ResourceItem(emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/drawable/level_line_broken.xml",
          -1, -1)))
      8 -> return DrawableResource("drawable:thumb_template_daily_work", setOf(ResourceItem(emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_daily_work.png",
          -1, -1)))
      // Each string pairs a zh-CN item with an unqualified item. For selector 9, a zh-CN locale
      // matches the first item and any other locale falls back to the second, and each is read at
      // its own offset and length.
      9 -> return StringResource("string:cut_to_clipboard", "cut_to_clipboard", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2738, 80), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 2846, 72)))
      10 -> return StringResource("string:guide_lock_linkline", "guide_lock_linkline", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5342, 155), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 5438, 143)))
      11 -> return StringResource("string:please_agree", "please_agree", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11441, 68), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 12045, 72)))
      12 -> return StringResource("string:save", "save", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17782, 20), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17462, 20)))
      13 -> return StringResource("string:unfavorite_map", "unfavorite_map", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 22278, 38), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 22170, 38)))
      // From selector 14 on, the paths move to the mindmap.mind resource set, so those files must
      // ship with that set and not with composeapp's.
      14 -> return DrawableResource("drawable:text_underline", setOf(ResourceItem(emptySet(),
          "composeResources/mindmap.mind.generated.resources/drawable/text_underline.xml", -1, -1)))
      15 -> return StringResource("string:insert_card_from_card_style_gallery", "insert_card_from_card_style_gallery", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3383, 75), ResourceItem(emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 3387, 71)))
      else -> return StringResource("string:network_error", "network_error", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/com.dalneren.userservice.userservice.generated.resources/values-zh-rCN/strings.commonMain.cvr", 163, 69), ResourceItem(emptySet(), "composeResources/com.dalneren.userservice.userservice.generated.resources/values/strings.commonMain.cvr", 187, 41)))
    }
  }
}
