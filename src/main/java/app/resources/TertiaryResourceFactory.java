/*
 * Produces one value per fixed integer id each time invoke runs: Compose drawable and string
 * resource handles, a serializer wrapped in r9.e_2, a string resource taken from another generated
 * class, or Unit. Invoke switches on the id chosen at construction and builds the result fresh
 * each time. Ids without their own case fall to the shrink_right_children string.
 */
package app.resources;

import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/* Shared lazy initializer; the id picks which value is produced. */
public final class TertiaryResourceFactory implements Function0 {
    /**
     * Fixed in the constructor. Id 1, negative ids and ids from 12 up have no case, so they return
     * the default shrink_right_children resource.
     */
    public final int id;

    public TertiaryResourceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Results are built anew on every call; any reuse must come from the caller holding the
        // returned value.
        switch (this.id) {
            case 0:
                kotlinx.serialization.KSerializer<SummaryMaster> summaryMasterSerializer = SummaryMaster.Companion.serializer();
                // Same pattern as the Card serializer in PrimaryResourceFactory, here for
                // SummaryMaster.
                return new r9.e_2<>(summaryMasterSerializer);
            case 2:
                // Returns whatever String0_commonMainKt exposes for this entry, so its key and
                // offsets are defined there, not here.
                return String0_commonMainKt.getAddCardLeftNextLevelEntry();
            case 3:
                // Id 3 does nothing and returns Unit.
                return Unit.INSTANCE;
            case 4:
                Set emptySet = SetsKt.emptySet();
                // Drawables use one unqualified ResourceItem with -1 offset and size, so Compose
                // loads the whole XML file for every locale.
                return new org.jetbrains.compose.resources.DrawableResource("drawable:cloud_latest", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/mindmap.composeapp.generated.resources/drawable/cloud_latest.xml", -1L, -1L)));
            case 5:
                Set emptySet2 = SetsKt.emptySet();
                return new org.jetbrains.compose.resources.DrawableResource("drawable:scroll_left", SetsKt.setOf(new ResourceItem(emptySet2, "composeResources/mindmap.composeapp.generated.resources/drawable/scroll_left.xml", -1L, -1L)));
            case 6:
                return new StringResource("string:card_next_margin", "card_next_margin", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1226L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1254L, 48L)}));
            case 7:
                // For app_name, the zh-CN entry is 44 bytes at offset 454 and the default entry is
                // 28 bytes at 422. Compose takes the zh-CN item only when both language and region
                // match, and otherwise takes the unqualified one.
                return new StringResource("string:app_name", "app_name", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 454L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 422L, 28L)}));
            case 8:
                return new StringResource("string:modify_password", "modify_password", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9344L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9844L, 43L)}));
            case 9:
                return new StringResource("string:pen_pressure", "pen_pressure", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11193L, 28L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11789L, 32L)}));
            case 10:
                // Each offset and length must match the .cvr file named next to it. Here zh-CN
                // reads 33 bytes at 20802 and the default reads 41 bytes at 20518.
                return new StringResource("string:stylus_long_press", "stylus_long_press", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20802L, 33L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20518L, 41L)}));
            case 11:
                // Id 11 and the default branch point at the mindmap.mind bundle, not
                // mindmap.composeapp.
                return new StringResource("string:feature_colors_card", "feature_colors_card", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1912L, 47L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1940L, 43L)}));
            default:
                return new StringResource("string:shrink_right_children", "shrink_right_children", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5230L, 53L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5253L, 57L)}));
        }
    }
}
