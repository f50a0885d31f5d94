/*
 * Lazily builds one value per integer id: Compose drawable and string resource handles, a drawable
 * from another generated resources class, an empty insertion-ordered map, or Unit for no-op cases.
 * The id is fixed in the constructor, and invoke switches on it to build a new result on every
 * call. Ids without their own case fall to the show_handwrite string.
 */
package app.resources;

import com.dalneren.utils.utils.generated.resources.Drawable0_commonMainKt;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;


import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/* Shared lazy initializer; the id picks which value is produced. */
public final class SecondaryResourceFactory implements Function0 {
    /**
     * Set once and read only by invoke. Ids 0 and 4, negative ids and ids above 13 have no case,
     * so each of them yields the default show_handwrite resource.
     */
    public final int id;

    public SecondaryResourceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is memoized, so repeated calls with one id produce separate objects.
        switch (this.id) {
            case 1:
                // Delegates to the generated crop paint drawable accessor.
                return Drawable0_commonMainKt.cropPaintDrawable();
            case 2:
                // Ids 2 and 3 do no work and return Unit.
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 5:
                // Id 5 gives a new, empty LinkedHashMap on each call. Entries a caller adds keep
                // their insertion order, and no two calls share a map.
                return new LinkedHashMap();
            case 6:
                Set emptySet = SetsKt.emptySet();
                // The item has no qualifiers, so the same close.xml is used everywhere. The -1
                // offset and size tell Compose to read the whole file.
                return new org.jetbrains.compose.resources.DrawableResource("drawable:close", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/mindmap.composeapp.generated.resources/drawable/close.xml", -1L, -1L)));
            case 7:
                Set emptySet2 = SetsKt.emptySet();
                return new org.jetbrains.compose.resources.DrawableResource("drawable:read_mode", SetsKt.setOf(new ResourceItem(emptySet2, "composeResources/mindmap.composeapp.generated.resources/drawable/read_mode.xml", -1L, -1L)));
            case 8:
                // The zh-CN item wins when the language and region match, and the unqualified item
                // is the fallback. For card_background, zh-CN is 39 bytes at offset 1090 and the
                // default is 43 bytes at 1102 in its own .cvr file.
                return new StringResource("string:card_background", "card_background", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1090L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1102L, 43L)}));
            case 9:
                return new StringResource("string:favorite_map", "favorite_map", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4116L, 28L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4252L, 32L)}));
            case 10:
                return new StringResource("string:gallery", "gallery", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4892L, 23L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 5064L, 27L)}));
            case 11:
                // Entry lengths follow the stored text, so they can differ a lot between locales.
                // Here zh-CN spans 120 bytes and the default spans 64.
                return new StringResource("string:qa_local_reply_hello", "qa_local_reply_hello", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 14924L, 120L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 15164L, 64L)}));
            case 12:
                // The offsets are not ordered across locales. For stroke_color, the zh-CN entry
                // sits at 20728 while the default sits earlier at 20444. Each pair must match the
                // .cvr file it names.
                return new StringResource("string:stroke_color", "stroke_color", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20728L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20444L, 36L)}));
            case 13:
                // Id 13 and the default branch use the mindmap.mind bundle paths instead of
                // mindmap.composeapp.
                return new StringResource("string:combine_card", "combine_card", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 561L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 573L, 36L)}));
            default:
                return new StringResource("string:show_handwrite", "show_handwrite", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5090L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5105L, 50L)}));
        }
    }
}
