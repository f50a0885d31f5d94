/*
 * Builds, on each invoke, the value that belongs to the index given at construction: an enum cache
 * for CardLinkLineStyle, two drawable descriptors, or one of seven localized string descriptors.
 * Nothing is stored in this class, so each call repeats the construction. String descriptors pair
 * a zh-CN item with an unqualified one. At lookup, the Compose resources library reads the slice
 * named by offset and size from whichever file suits the current locale.
 */
package app.mindmap.ui;


import app.resources.CardLinkLineStyle;

import enums.EnumCache;


import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Selects which value invoke builds; indices other than 3 and 5 to 12 fall through to the
 * unlock_content string resource (0, 1, 2 and 4 too: their values' code is not in this build).
 */
public final class ResourceEntryFactory implements Function0 {
    /**
     * Final and unchecked. A caller that expects the enum cache or a drawable must pass exactly 3,
     * 5 or 6, because any mistaken value still returns a StringResource and only fails later, at
     * the caller's cast.
     */
    public final int index;

    public ResourceEntryFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 3:
                // Hands EnumCache.create the enum's qualified name, written out as a literal
                // rather than taken from the class, together with all constants from values(),
                // which returns a new array on each call.
                return EnumCache.create("com.dalneren.mind.data.CardLinkLineStyle", CardLinkLineStyle.values());
            case 5: {
                Set noQualifiers = SetsKt.emptySet();
                // The file name keeps its hyphen while the id uses an underscore, so one cannot be
                // derived mechanically from the other.
                Set items = SetsKt.setOf(new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1L, -1L));
                return new DrawableResource("drawable:compose_multiplatform", items);
            }
            case 6: {
                Set noQualifiers = SetsKt.emptySet();
                // Same single-item, unqualified shape as index 5.
                Set items = SetsKt.setOf(new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/drawable/selection.xml", -1L, -1L));
                return new DrawableResource("drawable:selection", items);
            }
            case 7: {
                // Index 0 of the array is the zh-CN variant and index 1 the default. setOf turns
                // the array into a two-element set.
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Offset and size are specific to the zh-CN file. The default file's entry for the
                // same key starts elsewhere and is longer (77 against 65), so the pairs cannot be
                // copied between items.
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1473L, 65L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1489L, 77L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:chemistry_formula_recognition", "chemistry_formula_recognition", items);
            }
            case 8: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4396L, 24L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4544L, 28L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:feature_none", "feature_none", items);
            }
            case 9: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9459L, 40L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9967L, 36L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:move_to_here", "move_to_here", items);
            }
            case 10: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10815L, 38L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11395L, 42L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:password_reset", "password_reset", items);
            }
            case 11: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20998L, 22L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20734L, 22L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:submit", "submit", items);
            }
            case 12: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                // Case 12 and the default use the mindmap.mind resource folder. Their offsets
                // refer to that folder's files, not to the composeapp files used by cases 7 to 11.
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 2142L, 52L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2166L, 44L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:feature_image_to_map", "feature_image_to_map", items);
            }
            // Same two-item shape as the cases above, built fresh on each call.
            default: {
                ResourceItem[] files = new ResourceItem[2];
                Set qualifiers = SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")});
                files[0] = new ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5530L, 30L);
                Set noQualifiers = SetsKt.emptySet();
                files[1] = new ResourceItem(noQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5565L, 30L);
                Set items = SetsKt.setOf(files);
                return new StringResource("string:unlock_content", "unlock_content", items);
            }
        }
    }
}
