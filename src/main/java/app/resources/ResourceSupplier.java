/*
 * Works as a zero-argument callback chosen by an integer given at construction: invoke returns an
 * enum cache, a string entry from another module, or a drawable or string resource descriptor, or
 * runs a dialog action and returns Unit. String descriptors list a zh-CN item and an unqualified
 * fallback item, each a byte range inside a .cvr file. Selectors 0 through 10 each have a branch,
 * and every other value shares the default.
 */
package app.resources;

import androidx.compose.ui.test.x2;

import app.layout.Direction2;
import app.ui.agreement.AppAgreementKt;

import enums.EnumCache;

import com.dalneren.utils.dialog.PopDialogKt;
import com.dalneren.utils.utils.generated.resources.String0_commonMainKt;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public final class ResourceSupplier implements Function0 {
    /**
     * Fixed at construction; every call to invoke runs the branch this value picks.
     */
    public final int selector;

    public ResourceSupplier(int i) {
        this.selector = i;
    }

    @Override 
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Passes a class-name string and Direction2's values to EnumCache.create, and this
                // call runs again on every invoke with selector 0.
                return EnumCache.create("com.dalneren.mind.mindmap.LinkDirection", Direction2.values());
            case 1:
                return String0_commonMainKt.getDeleteEntry();
            case 2:
                // Closes the current pop dialog first, then opens the VIP dialog, passing a new x2
                // built with 7 as its callback; the branch is run for these effects and returns
                // Unit.
                PopDialogKt.dismissPopDialog();
                AppAgreementKt.showVipDialog((Function0) new x2(7));
                return Unit.INSTANCE;
            case 3:
                // Qualifiers are empty and offset and size are -1, so the whole drawable XML file
                // is used for every locale.
                return new DrawableResource("drawable:cloud_sync_outline", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/cloud_sync_outline.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:bg_grid", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/drawable/bg_grid.xml", -1L, -1L)));
            case 5:
                // A locale matching zh and CN reads 41 bytes from offset 1347; any other locale
                // reads 41 bytes from offset 1391 in the default file.
                return new StringResource("string:change_mobile", "change_mobile", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1347L, 41L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 1391L, 41L)));
            case 6:
                return new StringResource("string:feature_finish_edit", "feature_finish_edit", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 4269L, 51L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 4421L, 51L)));
            case 7:
                return new StringResource("string:modify_success", "modify_success", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 9384L, 38L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 9888L, 42L)));
            case 8:
                // Lengths can differ by locale: the zh-CN text is 230 bytes from offset 15958, the
                // default text 138 bytes from 15770.
                return new StringResource("string:qa_local_reply_vip", "qa_local_reply_vip", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 15958L, 230L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 15770L, 138L)));
            case 9:
                return new StringResource("string:shortcut_add_down_card", "shortcut_add_down_card", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr", 18405L, 58L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr", 18121L, 50L)));
            case 10:
                // This branch and the default read from the mindmap.mind resource files, not the
                // mindmap.composeapp files used by cases 3 to 9.
                return new StringResource("string:feature_export", "feature_export", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 1998L, 58L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 2034L, 42L)));
            // Any selector other than 0..10, negatives included, lands here and gets this string
            // descriptor instead of an error.
            default:
                return new StringResource("string:stay_a_while_for_detach_card", "stay_a_while_for_detach_card", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new Qualifier[]{new LanguageQualifier("zh"), new RegionQualifier("CN")}), "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr", 5374L, 88L), new ResourceItem(SetsKt.emptySet(), "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr", 5405L, 92L)));
        }
    }
}
