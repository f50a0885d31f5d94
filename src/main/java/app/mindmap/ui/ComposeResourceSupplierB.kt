/*
 * Returns, for each integer selector, one of several unrelated values: a pixel size, the
 * serializer for BoardItem, fixed message strings, Compose resource descriptors, or Unit after
 * showing a toast. The selector is fixed at construction, and invoke reads it on every call. Each
 * value is recomputed per call, so a new descriptor is built every time and the toast for selector
 * 4 appears again each time.
 */
package app.mindmap.ui

import androidx.compose.ui.unit.dp
import com.dalneren.utils.UtilsString
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.view.getPx
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Supplies the value picked by the selector each time it is invoked.
@OptIn(InternalResourceApi::class)
class ComposeResourceSupplierB(val selector: Int) : Function0<Any?> {
  /**
   * Selectors 3 and 6 have no branch, so like any other unlisted value they fall through to the
   * net_sync_status_latest string.
   */
  override fun invoke(): Any? {
    when (this.selector) {
      // getPx is called on every invocation, so the pixel value is never cached here.
      0 -> return getPx(6.dp)
      // Returns the kotlinx.serialization serializer for BoardItem typed as Any?, so callers must
      // cast it before encoding or decoding with it.
      1 -> return BoardItem.serializer()
      2 -> return "uploadFilesInfosBundle: prepare bundle files failed"
      // This is the only branch with a side effect: it shows a toast with the camera-permission
      // prompt and then returns Unit, so calling invoke twice shows the toast twice.
      4 -> {
        showToasthadIcon(UtilsString.prompt_camera_permission)
        return Unit
      }
      // Message strings are returned as plain literals, not as string resources, so they are never
      // localized.
      5 -> return "password2 is empty"
      // Drawable descriptors have no qualifiers and use -1 for offset and size, while the string
      // descriptors below point at a span in a .cvr file.
      7 -> return DrawableResource("drawable:logo", setOf(ResourceItem(emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/drawable/logo.xml", -1, -1)))
      8 -> return DrawableResource("drawable:thumb_template_weekly_work", setOf(ResourceItem(emptySet(),
          "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_weekly_work.png",
          -1, -1)))
      // Each string pairs a zh-CN item with an unqualified fallback. For selector 9 on a zh-CN
      // locale the first item is read at its own offset and length, and on any other locale the
      // second.
      9 -> return StringResource("string:backup_all_complete", "backup_all_complete", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 686, 71), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 646, 87)))
      10 -> return StringResource("string:lock_move", "lock_move", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 7744, 33), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 7988, 29)))
      11 -> return StringResource("string:prompt_edit_link_line", "prompt_edit_link_line", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 12135, 161), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 12727, 197)))
      12 -> return StringResource("string:send_again", "send_again", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17972, 34), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17668, 34)))
      13 -> return StringResource("string:use_coupon_code", "use_coupon_code", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 23556, 43), ResourceItem(emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23308, 43)))
      // Selector 14 and the else branch take their paths from the mindmap.mind resource set rather
      // than from composeapp.
      14 -> return DrawableResource("drawable:map_add_next_level_card", setOf(ResourceItem(emptySet(),
          "composeResources/mindmap.mind.generated.resources/drawable/map_add_next_level_card.xml", -1, -1)))
      else -> return StringResource("string:net_sync_status_latest", "net_sync_status_latest", setOf(ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3942, 50), ResourceItem(emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 3914, 50)))
    }
  }
}
