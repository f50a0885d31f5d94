/*
 * Supplies one value per kind as a no-argument Kotlin function: a constant false, Compose drawable
 * and string resource handles, or a call into analytics or system utilities that yields Unit. The
 * branch depends only on the final kind field, so the same kind always takes the same branch.
 * Nothing is cached, so each invoke builds a new resource object.
 */
package app.mindmap.ui;

import com.dalneren.utils.SystemUtils;
import com.dalneren.utils.SystemUtilsIntentsKt;
import com.dalneren.utils.utils.generated.resources.Drawable0_commonMainKt;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import unnamed.analytics.Analytics;

public final class ComposeResourceSupplier implements Function0 {
    // selects which of the bundled suppliers this instance runs
    public final int kind;

    public ComposeResourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 12 each have a case. Every other value, negative ones included, falls to the
        // default and yields the chemistry_recognition string.
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Drawable0_commonMainKt.cropPolygonDrawable();
            case 2:
                // Called only for its effect; whatever the branch does, the caller receives Unit.
                Analytics.isFirebaseAnalyticsAvailable();
                return Unit.INSTANCE;
            case 3:
                SystemUtilsIntentsKt.launchAppManager(SystemUtils.Companion);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 has no effect and only returns Unit.
                return Unit.INSTANCE;
            case 5:
                // A drawable is a single file with no locale qualifiers, so its ResourceItem gets
                // an empty qualifier set and -1 for offset and size rather than a slice of a
                // packed .cvr file.
                return new DrawableResource("drawable:mark_pen", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/mark_pen.xml", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:template_analysis", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/template_analysis.png", -1L, -1L)));
            case 7:
                // Each string resource lists two items, a zh-CN one and an unqualified fallback,
                // so lookup takes the Chinese text when both language and region match and the
                // default otherwise. The two longs are the entry's byte offset and length in the
                // shared .cvr file; here both entries are 28 bytes, at 3550 and 3698.
                return new StringResource("string:empty_button", "empty_button", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3550L, 28L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3698L, 28L)}));
            case 8:
                // Offsets and lengths differ per locale: the zh-CN text is 36 bytes at 8377 and
                // the default is 44 bytes at 8713, so numbers can't be copied from one item to the
                // other.
                return new StringResource("string:logout_cloud", "logout_cloud", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 8377L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 8713L, 44L)}));
            case 9:
                return new StringResource("string:password_can_not_be_empty", "password_can_not_be_empty", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 10581L, 57L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 11137L, 69L)}));
            case 10:
                return new StringResource("string:shortcut_redo", "shortcut_redo", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20209L, 29L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 19897L, 29L)}));
            case 11:
                return new StringResource("string:vip_user", "vip_user", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 24040L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23816L, 28L)}));
            case 12:
                // Kind 12 and the default read from the mind module's generated files rather than
                // composeapp's. Here both entries sit at offset 1142 with length 48, each in its
                // own file.
                return new StringResource("string:expand_all_cards", "expand_all_cards", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1142L, 48L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1142L, 48L)}));
            default:
                // The default's two entries share a 53-byte length but start at 358 and 346.
                return new StringResource("string:chemistry_recognition", "chemistry_recognition", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 358L, 53L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 346L, 53L)}));
        }
    }
}
