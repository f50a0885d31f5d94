/*
 * Returns one fixed value for each index given at construction, so a single class can stand for
 * many Function0 values. Most branches build Compose resource descriptors: a DrawableResource for
 * images and a StringResource for text. Each descriptor names its key and the generated file that
 * holds it. Indexes 2 to 14 have their own cases, and every other index returns the not_logged_in
 * string resource. Cases 3, 4 and 5 return a message or Unit instead of a resource, so each caller
 * must expect the type its index yields.
 */
package app.mindmap.ui;

import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import app.mind.download.TelsaLiaHelper;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public final class ControlPoint implements Function0 {
    /**
     * The index never changes after construction, so an instance always takes the same branch,
     * though each call builds a new descriptor object.
     */
    public final int index;

    public ControlPoint(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 2:
                // This case returns the generated accessor's value instead of building the
                // descriptor inline.
                return String0_commonMainKt.getAuto_adjust_card_compact_entry();
            case 3:
                // The unused local forces TelsaLiaHelper to be initialized before the message is
                // returned.
                TelsaLiaHelper telsaLiaHelper = TelsaLiaHelper.INSTANCE;
                return "uploadFilesInfosBundle: save head failed";
            case 4:
                // Indexes 4 and 5 do no work and just return Unit.
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                // A drawable has one ResourceItem with no qualifiers, so every locale gets the
                // same file. The two -1 values ask for the whole file rather than a slice of it.
                return new DrawableResource("drawable:level_line_curve", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/level_line_curve.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:thumb_template_organizational_structure", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_organizational_structure.png", -1L, -1L)));
            case 8:
                // Strings carry two items: one qualified with zh and CN for that locale, and one
                // unqualified fallback. The two longs give the entry's offset and length inside
                // its .cvr file, so each locale's file has its own pair.
                return new StringResource("string:backup_all", "backup_all", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 758L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 734L, 42L)}));
            case 9:
                return new StringResource("string:invalid", "invalid", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 7453L, 23L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 7705L, 27L)}));
            case 10:
                return new StringResource("string:palm_rejection_settings", "palm_rejection_settings", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10481L, 99L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11041L, 95L)}));
            case 11:
                return new StringResource("string:save_current_card_style", "save_current_card_style", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17521L, 47L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17193L, 47L)}));
            case 12:
                return new StringResource("string:unlogin_to_pay", "unlogin_to_pay", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 22317L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 22209L, 42L)}));
            case 13:
                // From here on, paths point at the mindmap.mind resources rather than at
                // mindmap.composeapp.
                return new DrawableResource("drawable:edit_text_done", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/edit_text_done.xml", -1L, -1L)));
            case 14:
                return new StringResource("string:card_outline", "card_outline", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 282L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 258L, 36L)}));
            default:
                // Reached for 0, 1, anything above 14 and negative indexes. This case reads the
                // userservice module's string files.
                return new StringResource("string:not_logged_in", "not_logged_in", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/com.dalneren.userservice.userservice.generated.resources/values-zh-rCN/strings.commonMain.cvr", 233L, 33L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.dalneren.userservice.userservice.generated.resources/values/strings.commonMain.cvr", 229L, 41L)}));
        }
    }
}
