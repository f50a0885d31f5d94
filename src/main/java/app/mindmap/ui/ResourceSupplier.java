/*
 * Creates Compose resource descriptors on demand, one per kind: kinds 5, 6 and 12 give single-file
 * drawables, kinds 7 to 11 and 13 give localized string resources, kind 4 gives Unit and any other
 * kind a new empty ArrayList. Each call builds a fresh object, so callers get no shared instance.
 * Kinds 12 and 13 point into the mindmap.mind resource tree while the rest use mindmap.composeapp.
 */
package app.mindmap.ui;

public final class ResourceSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * Fixed at construction; only this value decides which branch invoke takes.
     */
    public final int kind;

    public ResourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 4 returns the Unit singleton rather than a resource.
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5: {
                // A drawable has one unqualified item; the two -1 values tell the resource library
                // to read the whole file rather than a slice of it.
                return new org.jetbrains.compose.resources.DrawableResource("drawable:attach_file", kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/attach_file.xml", -1L, -1L)));
            }
            // Kind 6 points to a PNG rather than an XML vector; it too is read whole.
            case 6:
                return new org.jetbrains.compose.resources.DrawableResource("drawable:thumb_template_todo", kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/thumb_template_todo.png", -1L, -1L)));
            case 7: {
                // Two items per string: index 0 applies only under Chinese language with China
                // region, index 1 has no qualifiers and serves as the fallback for every other
                // locale.
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // The two numbers give the byte offset and length of this string's entry inside
                // the shared .cvr file.
                resourceFileArr[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3060L, 55L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                // Offsets differ between the localized and default files because each file lays
                // out its own entries, so a pair cannot be copied from one file to the other.
                resourceFileArr[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3184L, 55L);
                // setOf keeps both items, since they differ in qualifiers and path.
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr);
                // The id carries the string: type prefix and the key does not; both name the same
                // entry.
                return new org.jetbrains.compose.resources.StringResource("string:delete_from_history", "delete_from_history", items);
            }
            case 8: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr2 = new org.jetbrains.compose.resources.ResourceItem[2];
                // Same qualifier set as kind 7, built anew on each call.
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // Here the localized entry is longer than the default one, so lengths belong to
                // each file and are not shared.
                resourceFileArr2[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 7701L, 42L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr2[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 7953L, 34L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr2);
                return new org.jetbrains.compose.resources.StringResource("string:local_size", "local_size", items);
            }
            case 9: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr3 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // Kind 9 reads from the same two files as kinds 7 and 8, only at other offsets.
                resourceFileArr3[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 11030L, 59L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr3[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11590L, 75L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr3);
                return new org.jetbrains.compose.resources.StringResource("string:password_rule_3", "password_rule_3", items);
            }
            case 10: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr4 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // For kind 10 the localized offset is smaller than the default one, showing that
                // each file is indexed on its own.
                resourceFileArr4[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 17855L, 26L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr4[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 17535L, 34L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr4);
                return new org.jetbrains.compose.resources.StringResource("string:select_all", "select_all", items);
            }
            case 11: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr5 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                resourceFileArr5[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 23380L, 67L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr5[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23124L, 83L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr5);
                return new org.jetbrains.compose.resources.StringResource("string:upgrade_to_vip_one_time_payment", "upgrade_to_vip_one_time_payment", items);
            }
            case 12:
                // Unlike the other drawables this one lives under mindmap.mind, so it is looked up
                // in that module's resource tree.
                return new org.jetbrains.compose.resources.DrawableResource("drawable:font_color", kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/drawable/font_color.xml", -1L, -1L)));
            case 13: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr6 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // Kind 13 also uses the mindmap.mind string files, which are separate from the
                // composeapp files used by kinds 7 to 11.
                resourceFileArr6[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3847L, 47L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr6[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 3815L, 51L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr6);
                return new org.jetbrains.compose.resources.StringResource("string:net_sync_status_downloading", "net_sync_status_downloading", items);
            }
            // Kinds 0 to 3, and any value above 13 or below 0, land here and get a new mutable
            // empty list, not a resource.
            default:
                return new java.util.ArrayList();
        }
    }
}
