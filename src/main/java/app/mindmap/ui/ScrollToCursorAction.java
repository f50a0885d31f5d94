/*
 * Maps an id fixed at construction to a value built when invoke runs: a drawable from the utils
 * module, Unit, a literal message, an r9.e_2 built from the SummarySlave serializer, Compose
 * drawable and string resource descriptors, or a new AccountManager. Because raw Function0 makes
 * invoke return Object, each caller must cast to the type its id yields. No branch stores its
 * result in the instance, so object-building branches create a fresh one on every call.
 */
package app.mindmap.ui;

import app.resources.SummarySlave;
import app.user.AccountManager;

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

public final class ScrollToCursorAction implements Function0 {
    /**
     * Never reassigned, so one instance always takes the same branch.
     */
    public final int id;

    public ScrollToCursorAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Ids 3 to 15 have their own branch. Any other id reaches the default and builds a new
        // AccountManager on every call.
        switch (this.id) {
            case 3:
                return Drawable0_commonMainKt.getItemAddDrawable();
            case 4:
                return Unit.INSTANCE;
            case 5:
                // A literal English string, not a StringResource, so it is not localized.
                return "account isEmpty";
            case 6:
                return new r9.e_2<>(SummarySlave.Companion.serializer());
            case 7:
                // Drawables have one unqualified ResourceItem, so every locale shares the file;
                // offset and size of -1 make the library read the whole file.
                return new DrawableResource("drawable:mode_linkline", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/mode_linkline.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:shortcut", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/shortcut.xml", -1L, -1L)));
            case 9:
                // The zh plus CN item is chosen for a Chinese, China locale and the unqualified
                // item is the fallback; offset and size select a slice of a .cvr file, here 38
                // bytes from 3718 for zh-CN.
                return new StringResource("string:erase_area", "erase_area", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 3718L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 3874L, 34L)}));
            case 10:
                return new StringResource("string:forgot_password", "forgot_password", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4852L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 5020L, 43L)}));
            case 11:
                return new StringResource("string:qa_feature_request", "qa_feature_request", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 13409L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 14185L, 46L)}));
            case 12:
                // Each .cvr file is laid out independently: for id 12 zh-CN starts at 20302 and
                // the default at 19990, so each offset belongs to its own file only.
                return new StringResource("string:shortcut_undo", "shortcut_undo", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 20302L, 29L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 19990L, 29L)}));
            case 13:
                return new StringResource("string:watch_tutorial", "watch_tutorial", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 24114L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 23890L, 34L)}));
            case 14:
                // Both items share offset 1277 and size 52, yet they point into different files,
                // the mind module's zh-CN and default .cvr.
                return new StringResource("string:expand_left_children", "expand_left_children", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1277L, 52L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 1277L, 52L)}));
            case 15:
                // Sizes differ by locale, 54 bytes for zh-CN and 62 for the default, so one size
                // cannot serve both.
                return new StringResource("string:number_of_maps_created", "number_of_maps_created", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4489L, 54L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 4485L, 62L)}));
            default:
                // For example, ids 0 to 2 return an AccountManager rather than a resource, so a
                // caller casting that result to StringResource gets a ClassCastException.
                return new AccountManager();
        }
    }
}
