/*
 * Builds one of several unrelated values on demand, chosen by the id fixed at construction: loaded
 * preferences, a shared string entry, fixed message text, a StateHolder around a serializer, Unit,
 * or Compose drawable and string resource descriptors. Callers hold an instance as a no-argument
 * function and call invoke() whenever they need the value. Nothing is cached, so the resource
 * cases build a new descriptor on each call. Ids with no case of their own, such as 1, negatives
 * and anything above 14, all yield the copy_style string resource.
 */
package app.mindmap.ui;


import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import app.mind.download.TelsaLiaHelper;
import app.baidu.BaiduFileMetaItem;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import state.StateHolder;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class AssetSupplier implements Function0 {
    // Selects which value invoke() produces.
    public final int id;

    /**
     * Any int is accepted; the id is never checked here, so an unmatched value only shows up as
     * the default result of invoke().
     */
    public AssetSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                MindPreferences.Companion.getClass();
                // load() runs again on every invoke(); no result is kept on the instance.
                return MindPreferences.Companion.load();
            case 2:
                return String0_commonMainKt.getConfirmRateEntry();
            case 3:
                TelsaLiaHelper telsaLiaHelper = TelsaLiaHelper.INSTANCE;
                // Returns a constant message string, the same text on every call.
                return "downloadFilesInfosByBundle: head missing";
            case 4:
                // A fresh StateHolder is created per call around the BaiduFileMetaItem serializer,
                // so callers that need to share one holder must keep the first result.
                return new StateHolder<>(BaiduFileMetaItem.Companion.serializer());
            case 5:
                return "#######################################";
            case 6:
                return Unit.INSTANCE;
            case 7:
                // A drawable has one item with no qualifiers, so the same file serves every
                // locale; it gives -1 for offset and size, whereas string items give a byte range
                // inside a shared .cvr file.
                return new DrawableResource("drawable:level_line_straight", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/level_line_straight.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:thumb_template_smart", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_smart.png", -1L, -1L)));
            case 9:
                LanguageQualifier languageQualifier = new LanguageQualifier("zh");
                // Strings carry two items: the zh-CN one is picked when the locale matches both
                // qualifiers, otherwise the unqualified one. For delete that means 22 bytes from
                // offset 3153 in the zh-CN file, or 22 bytes from offset 3281 in the default file.
                return new StringResource("string:delete", "delete", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3153L, 22L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3281L, 22L)));
            case 10:
                LanguageQualifier languageQualifier2 = new LanguageQualifier("zh");
                // Each item's length belongs to its own file: 44 bytes in zh-CN against 28 in the
                // default file, so each pair of numbers must match its own .cvr content.
                return new StringResource("string:keep_content", "keep_content", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier2, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 7521L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 7777L, 28L)));
            case 11:
                LanguageQualifier languageQualifier3 = new LanguageQualifier("zh");
                return new StringResource("string:please_enter_right_mobile_number_or_email", "please_enter_right_mobile_number_or_email", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier3, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11630L, 97L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 12234L, 105L)));
            case 12:
                LanguageQualifier languageQualifier4 = new LanguageQualifier("zh");
                // Offsets differ per file and in either direction (17678 in zh-CN, 17354 in
                // default), so neither can be derived from the other.
                return new StringResource("string:save_to_gallery_success", "save_to_gallery_success", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier4, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17678L, 59L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17354L, 63L)));
            case 13:
                LanguageQualifier languageQualifier5 = new LanguageQualifier("zh");
                return new StringResource("string:update_details_desktop", "update_details_desktop", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier5, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 22458L, 298L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 22370L, 242L)));
            case 14:
                // This drawable lives in the mindmap.mind resource bundle rather than
                // mindmap.composeapp; the path has to name the bundle that holds the file.
                return new DrawableResource("drawable:card_move_down", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/card_move_down.xml", -1L, -1L)));
            default:
                LanguageQualifier languageQualifier6 = new LanguageQualifier("zh");
                return new StringResource("string:copy_style", "copy_style", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier6, new RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 733L, 34L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 761L, 34L)));
        }
    }
}
