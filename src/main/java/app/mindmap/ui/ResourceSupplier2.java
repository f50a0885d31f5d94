/*
 * Returns one value per call, chosen by the id fixed at construction: an enum lookup through
 * EnumCache, Compose drawable and string resource descriptors, or a StateHolder around the
 * PlatformAppVersionData serializer. The default branch builds a StateHolder rather than a string
 * resource, so ids 0 to 4, 6 and any id above 15 all get a fresh holder. Resource and holder cases
 * create new objects on each invoke().
 */
package app.mindmap.ui;



import app.layout.Direction2;
import app.version.PlatformAppVersionData;
import enums.EnumCache;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import state.StateHolder;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ResourceSupplier2 implements Function0 {
    // Selects which value invoke() produces.
    public final int id;

    /**
     * The id is not range-checked; unmatched values land on the default holder.
     */
    public ResourceSupplier2(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 5:
                // Passes a fixed name string together with the Direction2 values array; the result
                // is whatever EnumCache.get returns for that pair.
                return EnumCache.get("com.dalneren.mind.mindmap.LinkDirection", Direction2.values());
            case 7:
                // Drawables carry one unqualified item with -1 offset and size, so one file serves
                // every locale.
                return new DrawableResource("drawable:cloud_upload", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/cloud_upload.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:search", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/search.xml", -1L, -1L)));
            case 9:
                LanguageQualifier languageQualifier = new LanguageQualifier("zh");
                // apply_to_child_cards: 48 bytes at 526 in the zh-CN file, 56 bytes at 486 in the
                // default file; the zh-CN item is used only when both the language and region
                // qualifiers match.
                return new StringResource("string:apply_to_child_cards", "apply_to_child_cards", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 526L, 48L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 486L, 56L)));
            case 10:
                LanguageQualifier languageQualifier2 = new LanguageQualifier("zh");
                return new StringResource("string:feature_hyperlink", "feature_hyperlink", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier2, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4321L, 37L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4473L, 37L)));
            case 11:
                LanguageQualifier languageQualifier3 = new LanguageQualifier("zh");
                return new StringResource("string:modify_time", "modify_time", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier3, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9423L, 35L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9931L, 35L)));
            case 12:
                LanguageQualifier languageQualifier4 = new LanguageQualifier("zh");
                // The zh-CN text (282 bytes) is about twice the default one (138), so lengths
                // cannot be shared between the two items.
                return new StringResource("string:qa_network_unavailable", "qa_network_unavailable", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier4, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 16189L, 282L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 15909L, 138L)));
            case 13:
                LanguageQualifier languageQualifier5 = new LanguageQualifier("zh");
                return new StringResource("string:stylus_secondary_button", "stylus_secondary_button", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier5, new RegionQualifier("CN")), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20914L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20646L, 55L)));
            case 14:
                LanguageQualifier languageQualifier6 = new LanguageQualifier("zh");
                // From here on the paths switch to the mindmap.mind bundle, whose .cvr files have
                // their own offsets, so 2057 and 2077 are unrelated to the composeapp offsets
                // above.
                return new StringResource("string:feature_handwrite_card", "feature_handwrite_card", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier6, new RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2057L, 46L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2077L, 50L)));
            case 15:
                LanguageQualifier languageQualifier7 = new LanguageQualifier("zh");
                // unbind_cards has the same 36-byte length in both files but different offsets,
                // 5463 and 5498.
                return new StringResource("string:unbind_cards", "unbind_cards", SetsKt.setOf(new ResourceItem(SetsKt.setOf(languageQualifier7, new RegionQualifier("CN")), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5463L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5498L, 36L)));
            default:
                kotlinx.serialization.KSerializer<PlatformAppVersionData> platformAppVersionDataSerializer = PlatformAppVersionData.Companion.serializer();
                // A new holder is built on every call, so callers that need one shared holder must
                // keep the first result.
                return new StateHolder<>(platformAppVersionDataSerializer);
        }
    }
}
