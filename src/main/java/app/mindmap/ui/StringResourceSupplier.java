/*
 * Returns one object per kind when invoked: kind 2 a serializer for CardKind, kind 3 a
 * window-maximize drawable from the utils resources, kind 4 Unit, kind 8 a pencil drawable, and
 * kinds 9 to 14 localized string resources. Every other kind falls into the default and yields the
 * save_as_pdf string. Each call constructs a new descriptor, and since invoke returns Object,
 * callers cast the result to the type their kind gives.
 */
package app.mindmap.ui;

public final class StringResourceSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * Set once in the constructor; only invoke reads it.
     */
    public final int kind;

    public StringResourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                // Kind 2 delegates to the companion of CardKind, so the value comes from that
                // class, not from a resource file.
                return app.resources.CardKind.Companion.serializer();
            case 3:
                // Kind 3 takes a drawable defined in the utils module's generated resources rather
                // than building one here.
                return com.dalneren.utils.utils.generated.resources.Drawable0_commonMainKt.windowControlButtonWindowsMaximizeDrawable();
            case 4:
                // Kind 4 returns the Unit singleton, not a resource.
                return kotlin.Unit.INSTANCE;
            case 8: {
                // A single unqualified XML item; -1 for offset and size means the whole file is
                // read.
                return new org.jetbrains.compose.resources.DrawableResource("drawable:pencil", kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/pencil.xml", -1L, -1L)));
            }
            case 9: {
                // Each string gets a zh-CN item first and an unqualified fallback second; the
                // library picks the item whose qualifiers match the current environment and
                // otherwise uses the one without qualifiers.
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // Offsets and lengths locate the entry inside each .cvr file; e.g. about_app
                // starts at byte 92 in the localized file and 104 in the default one, so each
                // file's numbers stay paired with its own path.
                resourceFileArr[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 92L, 25L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 104L, 25L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr);
                return new org.jetbrains.compose.resources.StringResource("string:about_app", "about_app", items);
            }
            case 10: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr2 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                resourceFileArr2[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3953L, 43L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr2[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4101L, 43L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr2);
                // The id and the key differ only by the string: prefix.
                return new org.jetbrains.compose.resources.StringResource("string:export_as_image", "export_as_image", items);
            }
            case 11: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr3 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                resourceFileArr3[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 8985L, 69L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr3[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9413L, 89L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr3);
                return new org.jetbrains.compose.resources.StringResource("string:menu_mathematical_formula_recognition", "menu_mathematical_formula_recognition", items);
            }
            case 12: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr4 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // The localized entry here is 278 bytes against 106 for the default, so sizes
                // follow the content of each file and are kept per path.
                resourceFileArr4[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 14242L, 278L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr4[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 14794L, 106L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr4);
                return new org.jetbrains.compose.resources.StringResource("string:qa_local_reply_default", "qa_local_reply_default", items);
            }
            case 13: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr5 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                resourceFileArr5[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20570L, 28L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr5[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 20266L, 32L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr5);
                return new org.jetbrains.compose.resources.StringResource("string:sort_default", "sort_default", items);
            }
            case 14: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr6 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // Kind 14 reads from the mindmap.mind files, unlike kinds 9 to 13, which use
                // mindmap.composeapp; moving a string between modules changes both the path and
                // the offsets.
                resourceFileArr6[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1567L, 51L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr6[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1575L, 51L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr6);
                return new org.jetbrains.compose.resources.StringResource("string:export_outline_as_image", "export_outline_as_image", items);
            }
            // Kinds 0, 1, 5, 6, 7 and any value outside 2 to 14 return the save_as_pdf string, so
            // an unlisted kind still yields a StringResource rather than failing.
            default: {
                org.jetbrains.compose.resources.ResourceItem[] resourceFileArr7 = new org.jetbrains.compose.resources.ResourceItem[2];
                java.util.Set qualifiers = kotlin.collections.SetsKt.setOf(new org.jetbrains.compose.resources.Qualifier[]{new org.jetbrains.compose.resources.LanguageQualifier("zh"), new org.jetbrains.compose.resources.RegionQualifier("CN")});
                // Also taken from the mindmap.mind files, like kind 14.
                resourceFileArr7[0] = new org.jetbrains.compose.resources.ResourceItem(qualifiers, "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4871L, 35L);
                java.util.Set noQualifiers = kotlin.collections.SetsKt.emptySet();
                resourceFileArr7[1] = new org.jetbrains.compose.resources.ResourceItem(noQualifiers, "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 4902L, 35L);
                java.util.Set items = kotlin.collections.SetsKt.setOf(resourceFileArr7);
                return new org.jetbrains.compose.resources.StringResource("string:save_as_pdf", "save_as_pdf", items);
            }
        }
    }
}
