/*
 * Returns one fixed value per index as a Kotlin Function0. The value can be a pixel size for 30,
 * one of two plain message strings, a StateHolder around the BaiduSearchItem serializer, or a
 * Compose drawable or string descriptor. Indexes 0, 2, 3, 4 and 6 to 13 have their own cases, and
 * 1, 5 and any other index give the net_sync_status_failed string. Because the return type varies
 * by index, a caller must treat the result as the type its index yields.
 */
package app.mindmap.ui;

import app.mind.download.TelsaLiaHelper;
import state.StateHolder;
import app.baidu.BaiduSearchItem;
import com.dalneren.utils.view.ThemeKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ThemeResourceLookup implements Function0 {
    /**
     * Chosen once in the constructor and never changed, so every call takes the same branch.
     */
    public final int index;

    public ThemeResourceLookup(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Returns whatever ThemeKt.getPx_0680j_4 yields for 30.0f, computed again on each
                // call.
                return ThemeKt.getPx_0680j_4(30.0f);
            case 2:
                // The local is unused apart from touching TelsaLiaHelper.INSTANCE, which forces
                // that class to be initialized before the message is returned.
                TelsaLiaHelper telsaLiaHelper = TelsaLiaHelper.INSTANCE;
                return "uploadFilesInfosBundle: local files missing";
            case 3:
                // Wraps the generated BaiduSearchItem serializer in a new StateHolder on every
                // call.
                return new StateHolder(BaiduSearchItem.Companion.serializer());
            case 4:
                // A plain string literal rather than a localized resource, so it reads the same in
                // every locale.
                return "password is empty";
            case 6:
                // One unqualified item with offset and length of -1, so every locale uses the
                // whole xml file.
                return new DrawableResource("drawable:linkline_lock", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/linkline_lock.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:thumb_template_travel_plan", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_travel_plan.png", -1L, -1L)));
            case 8:
                // Two items: a zh-CN entry and an unqualified fallback. Each has its own offset
                // and length in its .cvr file, so the two pairs differ.
                return new StringResource("string:delete_pen_color", "delete_pen_color", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3116L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3240L, 40L)}));
            case 9:
                return new StringResource("string:guide_outline", "guide_outline", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5498L, 93L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 5582L, 101L)}));
            case 10:
                return new StringResource("string:privacy_policy", "privacy_policy", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 12096L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 12684L, 42L)}));
            case 11:
                return new StringResource("string:select_netdisk", "select_netdisk", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17882L, 54L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17570L, 74L)}));
            case 12:
                return new StringResource("string:url_can_not_be_empty", "url_can_not_be_empty", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 23491L, 64L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23251L, 56L)}));
            case 13:
                // Index 13 and the default read from mindmap.mind resources instead of
                // mindmap.composeapp.
                return new DrawableResource("drawable:linkline_dash", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/linkline_dash.xml", -1L, -1L)));
            default:
                // Reached for 1, 5, anything above 13 and negative indexes.
                return new StringResource("string:net_sync_status_failed", "net_sync_status_failed", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3895L, 46L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 3867L, 46L)}));
        }
    }
}
